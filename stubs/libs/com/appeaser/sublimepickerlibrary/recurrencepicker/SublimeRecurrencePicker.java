// Stand-in for SublimePicker (not served): the recurrence choice handed to the callback; the stand-in offers none,
// so every pick does not repeat.
package com.appeaser.sublimepickerlibrary.recurrencepicker;

public class SublimeRecurrencePicker {
    public enum RecurrenceOption {
        DOES_NOT_REPEAT
    }
}
