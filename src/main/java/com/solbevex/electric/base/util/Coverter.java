package com.solbevex.electric.base.util;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

public class Coverter {
    /** The id of the NFC tag that the intent carries, as upper-case hex. */
    public static String getUid(Intent intent) {
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        StringBuilder uid = new StringBuilder();
        for (byte b : tag.getId()) {
            uid.append(String.format("%02X", b));
        }
        return uid.toString();
    }
}
