package com.velrenia.duduxiaohao.utilss;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.velrenia.duduxiaohao.bean.ContactsBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class Util {

    /**
     * Reads the device contacts, one ContactsBean per contact with all its numbers, in the
     * contacts' sort order. Each bean is added to searchList and the same beans are returned.
     */
    public static ArrayList<ContactsBean> getContactData(Context context, ArrayList<ContactsBean> searchList) {
        Map<String, ContactsBean> contacts = new LinkedHashMap<>();
        Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI,
                new String[]{Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, Phone.SORT_KEY_PRIMARY);
        if (cursor != null) {
            int idColumn = cursor.getColumnIndex(Phone.CONTACT_ID);
            int nameColumn = cursor.getColumnIndex(Phone.DISPLAY_NAME);
            int numberColumn = cursor.getColumnIndex(Phone.NUMBER);
            while (cursor.moveToNext()) {
                String name = cursor.getString(nameColumn);
                String number = cursor.getString(numberColumn);
                // Rows without a contact id are grouped by name.
                String id = idColumn >= 0 ? cursor.getString(idColumn) : name;
                ContactsBean bean = contacts.get(id);
                if (bean == null) {
                    bean = new ContactsBean(name, new ArrayList<String>());
                    contacts.put(id, bean);
                }
                if (number != null) {
                    bean.getNumberList().add(number);
                }
            }
            cursor.close();
        }
        ArrayList<ContactsBean> list = new ArrayList<>(contacts.values());
        searchList.addAll(list);
        return list;
    }
}
