/*
 * Checks that extractOtp returns six digits that follow white space, taking the first six of a
 * longer run, and null when the digits start the text or there are fewer than six.
 */
package com.talbetro.flutter_app.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SmsRetrieverTest {

    @Test
    public void extractOtpTakesSixDigitsAfterWhiteSpace() {
        assertEquals("123456", SmsRetriever.extractOtp("Code:\n123456 expires soon"));
        assertEquals("123456", SmsRetriever.extractOtp("Code: 1234567"));
        assertNull(SmsRetriever.extractOtp("123456 is your code"));
        assertNull(SmsRetriever.extractOtp("Code: 12345"));
    }
}
