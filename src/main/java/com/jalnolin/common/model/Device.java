package com.jalnolin.common.model;

public class Device {
}
