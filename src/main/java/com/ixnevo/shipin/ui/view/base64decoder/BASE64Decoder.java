package com.ixnevo.shipin.ui.view.base64decoder;

import android.util.Base64;

import java.io.IOException;

/**
 * Decodes Base64 text, such as the data of an image data-URI a web page hands over.
 */
public class BASE64Decoder {

    public byte[] decodeBuffer(String text) throws IOException {
        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
