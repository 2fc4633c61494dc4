/*
 * Singleton that turns a string into lower-case pinyin one character at a time through the Pinyin
 * library.
 */
package com.jalnolin.common.utils;

import com.github.promeg.pinyinhelper.Pinyin;

/**
 * 汉字转拼音, 供按拼音搜索站点等名称
 */
public class CharacterParser {

    private static final CharacterParser INSTANCE = new CharacterParser();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /**
     * 整句转为拼音 (小写, 不带声调); 非汉字原样保留
     */
    public String getSelling(String chs) {
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            // Syllables are joined with no separators, so "中国" gives "zhongguo"; a null chs throws
            // NullPointerException.
            buffer.append(Pinyin.toPinyin(chs.charAt(i)).toLowerCase());
        }
        return buffer.toString();
    }
}
