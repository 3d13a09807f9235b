package com.zalteria.app.defaultappmanager.models;

/**
 * State of a list load: 0 started, 1 loading, 2 done with size items.
 */
public class TaskModel {

    private final int status;
    private final int size;

    public TaskModel(int status) {
        this(status, 0);
    }

    public TaskModel(int status, int size) {
        this.status = status;
        this.size = size;
    }

    public int getStatus() {
        return status;
    }

    public int getSize() {
        return size;
    }
}
