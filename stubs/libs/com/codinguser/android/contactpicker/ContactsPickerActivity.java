// Stand-in for the codinguser contact picker (not served): lists the phone contacts of the platform's contacts
// provider. With CONTACT_PICK_FLAG 1001 a tap returns "contact_name" and "phone_number"; otherwise several
// contacts are checked and 确定 returns them as "contact_list". Numbers in "company_haslist" can't be picked.
package com.codinguser.android.contactpicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class ContactsPickerActivity extends Activity {
    private static final int SINGLE = 1001;
    private final List<ContactBean.Contacts> contacts = new ArrayList<>();

    public static void toActivity(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ContactsPickerActivity.class);
        intent.putExtra("CONTACT_PICK_FLAG", SINGLE);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final boolean single = getIntent().getIntExtra("CONTACT_PICK_FLAG", 0) == SINGLE;
        ArrayList<String> has = getIntent().getStringArrayListExtra("company_haslist");
        List<String> rows = new ArrayList<>();
        Cursor c = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        if (c != null) {
            while (c.moveToNext()) {
                String number = c.getString(1);
                if (has != null && number != null && has.contains(number.replaceAll("[^0-9+]", ""))) {
                    continue;
                }
                contacts.add(new ContactBean.Contacts(c.getString(0), number));
                rows.add(c.getString(0) + "\n" + number);
            }
            c.close();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final ListView list = new ListView(this);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (single) {
            list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
            list.setOnItemClickListener((parent, view, position, id) -> {
                ContactBean.Contacts picked = contacts.get(position);
                setResult(RESULT_OK, new Intent().putExtra("contact_name", picked.name).putExtra("phone_number", picked.number));
                finish();
            });
        } else {
            list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, rows));
            Button ok = new Button(this);
            ok.setText("确定");
            ok.setOnClickListener(v -> {
                ContactBean bean = new ContactBean();
                for (int i = 0; i < contacts.size(); i++) {
                    if (list.isItemChecked(i)) {
                        bean.list.add(contacts.get(i));
                    }
                }
                setResult(RESULT_OK, new Intent().putExtra("contact_list", bean));
                finish();
            });
            root.addView(ok, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);
    }
}
