package com.zennedex.egloo.model;

/**
 * A contact's name and phone number, as listed from the address book or the emergency-call list.
 */
public class ContactData {

    private String mName;

    private String mPhoneNumber;

    public ContactData(String name, String phoneNumber) {
        mName = name;
        mPhoneNumber = phoneNumber;
    }

    public String getName() {
        return mName;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }
}
