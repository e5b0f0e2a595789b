/*
 * Lists, writes and reads the map files, reporting lists and save results through LiveData that
 * the screens observe. getAllMindFile and doSaveFile post their results rather than return them,
 * and postValue lets them run off the main thread; readMindFile returns the tree directly.
 */
package com.bj.mindmapping.ui.viewmodle;

import android.os.Environment;

import androidx.lifecycle.MutableLiveData;

import com.bj.mindmapping.Constant;
import com.bj.mindmapping.customize.treeview.model.CurrentFileModel;
import com.bj.mindmapping.customize.treeview.model.TreeModel;
import com.xbq.xbqcore.base.BaseViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Saved maps: each is one file in the external storage folder Constant.mind_mapping, named as the
 * user named the map and holding its TreeModel in Java serialization.
 */
public class MainViewModel extends BaseViewModel {

    public final MutableLiveData<List<CurrentFileModel>> allMindMappingLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> saveMindLiveData = new MutableLiveData<>();

    private static File mindFolder() {
        // The folder path is joined to the storage root as a string, not resolved as a child file.
        return new File(Environment.getExternalStorageDirectory() + Constant.mind_mapping);
    }

    /**
     * Posts one CurrentFileModel per map file; a missing folder gives an empty list.
     */
    public void getAllMindFile() {
        List<CurrentFileModel> list = new ArrayList<>();
        File[] files = mindFolder().listFiles();
        if (files != null) {
            // File's natural order compares path names, so maps are listed by name, not by edit
            // time.
            Arrays.sort(files);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            for (File file : files) {
                // Subfolders in the maps folder are left out of the list.
                if (file.isFile()) {
                    CurrentFileModel model = new CurrentFileModel();
                    model.setFileName(file.getName());
                    model.setFilePath(file.getAbsolutePath());
                    model.setEditTime(format.format(new Date(file.lastModified())));
                    list.add(model);
                }
            }
        }
        allMindMappingLiveData.postValue(list);
    }

    /**
     * Writes the tree under the name, replacing a file of that name, and posts whether it worked.
     */
    public void doSaveFile(String name, TreeModel<String> treeModel) {
        File folder = mindFolder();
        // mkdirs returns false when the folder already exists, so its result is not needed; a
        // folder that cannot be made ends in the IOException below.
        folder.mkdirs();
        // try-with-resources closes the stream even when writing fails.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(folder, name)))) {
            out.writeObject(treeModel);
            saveMindLiveData.postValue(true);
        } catch (IOException e) {
            e.printStackTrace();
            saveMindLiveData.postValue(false);
        }
    }

    /**
     * Reads a saved map back; null when the file is gone or holds no map.
     */
    @SuppressWarnings("unchecked")
    public TreeModel<String> readMindFile(String filePath) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(filePath))) {
            // The cast checks only the TreeModel class: a tree of another value type passes, and
            // only a different object fails with ClassCastException.
            return (TreeModel<String>) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            return null;
        }
    }
}
