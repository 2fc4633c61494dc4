package com.jalnolin.common.model;

/**
 * 数字量 (开关) 状态的一个取值及其说明
 */
public class DigitStatus {

    public int digVal;

    public String digDesc;
}
