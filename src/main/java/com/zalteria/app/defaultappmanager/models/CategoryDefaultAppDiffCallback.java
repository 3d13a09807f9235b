/*
 * Compares an old and a new list of category rows for DiffUtil, which uses these answers to work
 * out which rows moved, were added or removed, or must be rebound.
 */
package com.zalteria.app.defaultappmanager.models;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Rows are the same category when their ids match; a row changes when its default app or label
 * does.
 */
public class CategoryDefaultAppDiffCallback extends DiffUtil.Callback {

    private final List<CategoryDefaultAppModel> oldList;
    private final List<CategoryDefaultAppModel> newList;

    public CategoryDefaultAppDiffCallback(List<CategoryDefaultAppModel> oldList, List<CategoryDefaultAppModel> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity is the id alone, so a row whose default app changed is still the same row.
        return oldList.get(oldItemPosition).getId().equals(newList.get(newItemPosition).getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        CategoryDefaultAppModel oldItem = oldList.get(oldItemPosition);
        CategoryDefaultAppModel newItem = newList.get(newItemPosition);
        // Category, icon and intent are not compared; a row whose package goes from "android" to a
        // chosen app counts as changed and is rebound.
        return oldItem.getPackageName().equals(newItem.getPackageName())
                && oldItem.getLabel().equals(newItem.getLabel());
    }
}
