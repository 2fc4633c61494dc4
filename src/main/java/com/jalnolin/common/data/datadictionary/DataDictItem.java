package com.jalnolin.common.data.datadictionary;

import com.jalnolin.common.model.DialogItem;

/**
 * One code of a code list: the stored value, the text shown for it and, for periods, the number
 * of days it stands for.
 */
public class DataDictItem implements DataDictDataSource.IDomainItem {
    public int codeValue;
    public String dispValue;
    public int calValue;

    public DataDictItem() {
    }

    /**
     * A code made from a dialog choice: its id as the value, its name as the text.
     */
    public DataDictItem(DialogItem item) {
        codeValue = (int) item.id;
        dispValue = item.name;
    }

    @Override
    public long codeValue() {
        return codeValue;
    }

    @Override
    public String displayValue() {
        return dispValue;
    }
}
