/*
 * Each click adds a new customer-info row to the fragment's linear_customer_add list and wires
 * that row's contact icon: a tap opens the contact picker, and a long press removes the row again.
 */
package com.jalnolin.application.maintenance.add

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.codinguser.android.contactpicker.ContactsPickerActivity
import com.jalnolin.application.R
import com.jalnolin.application.maintenance.requireView

class AddViewInitViewClickListener(private val view: MaintenanceAddFragment.AddView) : View.OnClickListener{
    override fun onClick(v: View) {
        val itemView = View.inflate(view.fragment.context, R.layout.item_add_edit_customer_info, null)
        view.fragment.requireView().findViewById<LinearLayout>(R.id.linear_customer_add).addView(itemView)
        val iconContact = itemView.findViewById<ImageView>(R.id.icon_contact)
        iconContact.setOnClickListener {
            // The picker's request code is built from the row's index in the list at tap time, so
            // removing an earlier row shifts the code of every row after it.
            ContactsPickerActivity.toActivity(view.fragment, view.fragment.getCustomerPickerCode(
                view.fragment.requireView().findViewById<LinearLayout>(R.id.linear_customer_add).indexOfChild(itemView)))

        }
        iconContact.setOnLongClickListener {
            view.fragment.requireView().findViewById<LinearLayout>(R.id.linear_customer_add).removeView(itemView)
            // Returning true marks the long press as consumed, so no ordinary click follows it.
            return@setOnLongClickListener true
        }

    }

}
