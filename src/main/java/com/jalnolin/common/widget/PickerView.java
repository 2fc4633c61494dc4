/*
 * A text field that shows the text of the item whose id equals the selected id. A tap opens a
 * dialog listing only the items whose shouldPopup is true, and choosing one stores its id and
 * redisplays. Setting either the items or the id refreshes the shown text, so the two may be set
 * in any order.
 */
package com.jalnolin.common.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the chosen item of a list; a tap opens the list of items that may be chosen
 * (shouldPopup) to pick another.
 */
public class PickerView extends AppCompatTextView {
    private List<? extends SelectableListItem> mItems = new ArrayList<>();
    /**
     * The value -1 stands for nothing chosen, and it stays that way unless an item actually has id
     * -1.
     */
    private long mSelectedItemId = -1;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showItems();
            }
        });
    }

    public void setItems(List<? extends SelectableListItem> items) {
        // A null list becomes empty, so the loops never need a null check.
        mItems = items == null ? new ArrayList<SelectableListItem>() : items;
        showSelected();
    }

    public long getSelectedItemId() {
        return mSelectedItemId;
    }

    public void setSelectedItemId(long id) {
        mSelectedItemId = id;
        showSelected();
    }

    /**
     * The loop does not stop at a match, so with duplicate ids the last matching item's text is
     * shown. With no match the text stays empty.
     */
    private void showSelected() {
        setText("");
        for (SelectableListItem item : mItems) {
            if (item.id() == mSelectedItemId) setText(item.text());
        }
    }

    /**
     * Items that are not offered can still be shown as the selection when their id is set in code.
     */
    private void showItems() {
        final List<SelectableListItem> choices = new ArrayList<>();
        for (SelectableListItem item : mItems) {
            if (item.shouldPopup()) choices.add(item);
        }
        String[] texts = new String[choices.size()];
        for (int i = 0; i < texts.length; i++) texts[i] = choices.get(i).text();
        new AlertDialog.Builder(getContext()).setItems(texts, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The index which counts within the filtered choices, not within mItems, so the id
                // is read from the same list that built the texts.
                setSelectedItemId(choices.get(which).id());
            }
        }).show();
    }

    /** An item the picker shows: its text, its id and whether the list offers it. */
    public interface SelectableListItem {
        String text();

        long id();

        boolean shouldPopup();
    }
}
