// Stand-in for the codinguser contact picker's ContactBean (not served): the contacts picked in multiple mode.
package com.codinguser.android.contactpicker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactBean implements Serializable {
    public List<Contacts> list = new ArrayList<>();

    public static class Contacts implements Serializable {
        public String name;
        public String number;

        public Contacts(String name, String number) {
            this.name = name;
            this.number = number;
        }
    }
}
