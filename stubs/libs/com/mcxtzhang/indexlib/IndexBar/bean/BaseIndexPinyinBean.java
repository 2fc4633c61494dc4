// Stand-in for SuspensionIndexBar's BaseIndexPinyinBean (not served): an item that an index bar sorts by the
// pinyin of its target text.
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean {
    public abstract String getTarget();

    public abstract String getBaseIndexPinyin();
}
