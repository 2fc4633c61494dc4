/*
 * Declares an empty class with no fields or methods.
 */
package com.jalnolin.common.model;

public class PowerConf  {
}
