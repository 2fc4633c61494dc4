/*
 * Declares an empty public class that has no fields, constructors or methods.
 */
package com.jalnolin.application.statisticsreport.customreport.info;

public class ReportManualActivity {
}
