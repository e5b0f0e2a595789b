package com.bj.mindmapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;

public class LaunchTest extends AppTest {

    @Test
    public void firstStartSignsInAndOpensMain() {
        MainActivity main = startToMain();
        TextView uid = main.findViewById(R.id.tv_uid);
        assertEquals(com.xbq.xbqcore.utils.PublicUtils.getUniqueId(), uid.getText().toString());
    }
}
