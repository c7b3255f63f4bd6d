package com.fenlatro.app.qq_file.bean;

import java.util.ArrayList;
import java.util.List;

/** The files picked in the file chooser, read back by the chat panel. */
public class FileDao {
    public static final List<FileInfo> selected = new ArrayList<>();

    public static List<FileInfo> queryAll() {
        return new ArrayList<>(selected);
    }
}
