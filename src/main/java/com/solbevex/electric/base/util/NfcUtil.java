/*
 * A stateless singleton. writeToTag connects, writes one UTF-8 text/plain MIME record and closes
 * the connection. readFromTag decodes the first record of the first message that the intent
 * already carries, without touching the tag.
 */
package com.solbevex.electric.base.util;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;

import java.nio.charset.Charset;

/**
 * Writes and reads one plain-text NDEF record on the tag of an NFC intent.
 */
public class NfcUtil {
    private static final NfcUtil instance = new NfcUtil();

    public static NfcUtil getInstance() {
        return instance;
    }

    public boolean writeToTag(Intent intent, String text) {
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        // Ndef.get gives null for a tag that is not NDEF. connect then throws inside the try, the
        // close in the catch throws again and is swallowed, and the result is false.
        Ndef ndef = Ndef.get(tag);
        try {
            ndef.connect();
            ndef.writeNdefMessage(new NdefMessage(NdefRecord.createMime("text/plain", text.getBytes(Charset.forName("UTF-8")))));
            ndef.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ndef.close();
            } catch (Exception ignored) {
            }
            return false;
        }
    }

    public String readFromTag(Intent intent) {
        // Expects the intent to carry at least one NDEF message with at least one record;
        // otherwise this line throws.
        NdefMessage message = (NdefMessage) intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)[0];
        return new String(message.getRecords()[0].getPayload(), Charset.forName("UTF-8"));
    }
}
