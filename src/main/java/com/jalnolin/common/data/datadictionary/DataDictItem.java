package com.jalnolin.common.data.datadictionary;

/**
 * One code of a code list: the stored value, the text shown for it and, for periods, the number
 * of days it stands for.
 */
public class DataDictItem implements DataDictDataSource.IDomainItem {
    public int codeValue;
    public String dispValue;
    public int calValue;

    @Override
    public long codeValue() {
        return codeValue;
    }

    @Override
    public String displayValue() {
        return dispValue;
    }
}
