/*
 * Runs the first start through startToMain and prints the screen class, toolbar title, root node
 * value and signed-in id. It asserts nothing, so it passes whenever the start completes without
 * throwing.
 */
package com.bj.mindmapping;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bj.mindmapping.customize.treeview.TreeView;

import org.junit.Test;

/**
 * Not a test: the README's start command. It starts the app from its manifest, walks the first
 * start as a user would and prints what the screen then shows.
 */
public class StartApp extends AppTest {

    @Test
    public void run() {
        MainActivity main = startToMain();
        TreeView tree = main.findViewById(R.id.treeview);
        System.out.println("Screen: " + main.getClass().getSimpleName());
        System.out.println("Title: " + ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        System.out.println("Root node: " + tree.getTreeModel().getRootNode().getValue());
        System.out.println("Signed in as: " + ((TextView) main.findViewById(R.id.tv_uid)).getText());
    }
}
