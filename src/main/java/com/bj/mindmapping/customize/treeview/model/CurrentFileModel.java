/*
 * Mutable bean holding four strings (a file name, an edit time, a file path and a map root), each
 * read and written through a plain getter and setter with no checks; all four start null until
 * set.
 */
package com.bj.mindmapping.customize.treeview.model;

public class CurrentFileModel {

    private String fileName;
    private String editTime;
    private String filePath;
    private String mapRoot;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getEditTime() {
        return editTime;
    }

    public void setEditTime(String editTime) {
        this.editTime = editTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getMapRoot() {
        return mapRoot;
    }

    public void setMapRoot(String mapRoot) {
        this.mapRoot = mapRoot;
    }
}
