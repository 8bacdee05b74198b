/*
 * Both parse methods start from a result that is valid and unmatched, and fill in rotation and
 * confidence from the estimate helpers. They then run their text checks in order and return early,
 * still unmatched, at the first check that fails. The helpers walk the same two-level nesting, b()
 * and then f() on each entry. The height argument becomes a pixel cut-off that decides which lines
 * count.
 */
package com.talbetro.flutter_app.custom_camera.liveness;

import android.util.Log;

import com.google.firebase.ml.vision.i.b_2;
import com.talbetro.flutter_app.SureCashApplication;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks OCR results of NID card images.
 * One side is matched by the given name and a BGD marker,
 * the other by the NID number and the birth date.
 */

public class NidParser {

    /**
     * Divisor for the front-side NID search margin. With height 900 the margin is 900 - (int)(900 /
     * 3.1) = 900 - 290 = 610.
     */
    private static double scaleFactor = 3.1;

    /**
     * The back side matches only when the name check passes and a line containing "bgd" starts in
     * the bottom third. The result is always valid. If a() returns null, it comes back unmatched
     * with no rotation or confidence set.
     */
    static public DetectionResult parseBack(b_2 ocrResult, int height, String nameString){

        DetectionResult faceCard = new DetectionResult();
        faceCard.setValid(true);
        faceCard.setMatched(false);
        // The text is stored before the null check, so a null a() leaves the text null; parseFront
        // stores it only after that check.
        faceCard.setText(ocrResult.a());

        if( ocrResult.a() == null){
            return faceCard;
        }

        faceCard.setRotation(NidParser.estimateRotation(ocrResult));
        faceCard.setConfidence(NidParser.estimateConfidence(ocrResult));

        String nidText = ocrResult.a().toLowerCase();

        // First check the given name
        if( nameString != null && nameString.length() > 0) {
            // Words are split on single spaces. With the name "alpha beta" and text holding
            // neither word, the card is rejected. A one-word name that is absent still passes.
            String[] nameArray = nameString.toLowerCase().split(" ");
            int matchCount = 0;
            for (int i = 0; i < nameArray.length; i++) {
                if(nidText.contains(nameArray[i])){
                    matchCount++;
                }
            }
            if( matchCount == 0 && nameArray.length > 1){
                return faceCard;
            }
        }

        // The BGD marker check runs last, only after the name check has passed.
        if( !hasBgdMarker(ocrResult,  height) ){
            return faceCard;
        }

        faceCard.setMatched(true);
        return faceCard;
    }

    static public float estimateRotation(b_2 ocrResult){
        try {
            Iterator<b_2.d_2> iterator = ocrResult.b().iterator();
            float rotation = 0;
            while (iterator.hasNext()) {
                b_2.d_2 lineBlock = iterator.next();
                Iterator<b_2.b_3> lineIterator = lineBlock.f().iterator();
                while (lineIterator.hasNext()) {
                    b_2.b_3 block = lineIterator.next();
                    // Each line's angle is taken from its first two points from c(): 90 * dy / (dx
                    // + dy), made negative when the second point has a smaller y. For example, dx
                    // 30 and dy 10 give 22.5.
                    float diffX = Math.abs(block.c()[0].x - block.c()[1].x);
                    float diffY = Math.abs(block.c()[0].y - block.c()[1].y);
                    float sum = diffX + diffY;
                    int sign = (block.c()[1].y - block.c()[0].y) >= 0 ? 1 : 0;
                    float d = (float) ((90 * diffY) / sum) * ((sign == 1) ? 1 : (-1));
                    // This is a running average in which each new angle counts for half, so later
                    // lines weigh most. Angles 20 then 10 give (0+20)/2 = 10, then (10+10)/2 = 10.
                    rotation = ((rotation + d) / 2);
                }
            }
            return rotation;
        } catch (Exception e){
            return 0;
        }
    }

    static public float estimateConfidence(b_2 ocrResult){
        try {

            Iterator<b_2.d_2> iterator = ocrResult.b().iterator();
            float confidence = 0;
            while (iterator.hasNext()) {
                b_2.d_2 block = iterator.next();
                Iterator<b_2.b_3> iterator3 = block.f().iterator();
                while (iterator3.hasNext()) {
                    b_2.b_3 lineItem = iterator3.next();
                    List<b_2.a> lineItemList = lineItem.f();
                    Iterator<b_2.a> elementIterator = lineItemList.iterator();
                    while (elementIterator.hasNext()) {
                        b_2.a element = elementIterator.next();
                        try {
                            // This uses the same halving average over each element's b() value. An
                            // element whose b() throws is skipped and leaves the average
                            // unchanged.
                            confidence = ((confidence + element.b()) / 2);
                        } catch (Exception e) {
                        }
                    }
                }
            }
            return confidence;
        } catch (Exception e){
            return 0;
        }
    }

    static private String findBirthDate(b_2 ocrResult){

        Iterator<b_2.d_2> iterator = ocrResult.b().iterator();
        while (iterator.hasNext()) {
            b_2.d_2 block = iterator.next();
            Iterator<b_2.b_3> iterator3 = block.f().iterator();
            while (iterator3.hasNext()) {
                b_2.b_3 lineItem = iterator3.next();
                if( lineItem.e() != null) {
                    String lineItemText = lineItem.e().trim().toLowerCase();
                    // The pattern wants two digits, a three-letter lowercase word and four digits,
                    // separated by spaces, so "dob 12 jan 1990" yields "12 jan 1990". The first
                    // matching line wins, with blocks scanned in order.
                    Pattern pattern = Pattern.compile("([0-9]{2}[ ]?) ([a-z]{3}[ ]?) ([0-9]{4})");
                    Matcher matcher = pattern.matcher(lineItemText);
                    if (matcher.find()) {
                        return matcher.group();
                    }
                }
            }
        }

        // On failure an event is logged through SureCashApplication.logEvent before null is
        // returned.
        SureCashApplication.logEvent("birth_date_fail", "Date can not parsed" );
        return null;
    }

    static private String findNidNumber(b_2 ocrResult, int height){

        Iterator<b_2.d_2> iterator = ocrResult.b().iterator();
        while (iterator.hasNext()) {
            b_2.d_2 block = iterator.next();
            Iterator<b_2.b_3> iterator3 = block.f().iterator();
            while (iterator3.hasNext()) {
                b_2.b_3 lineItem = iterator3.next();
                // Here height is the margin passed from parseFront, and only lines whose
                // a().bottom is greater than it are read.
                if( lineItem.e() != null && lineItem.a().bottom > height) {
                    // Spaces are removed first so that grouped digits join up. "NID No 123 456
                    // 7890" becomes "NIDNo1234567890", and the pattern then yields the trailing
                    // run 1234567890.
                    String lineItemText = lineItem.e().trim().replaceAll(" ", "");
                    Pattern pattern = Pattern.compile("[0-9]+$"); // Match Number series
                    Matcher matcher = pattern.matcher(lineItemText);
                    while(matcher.find()) {
                        String nid = matcher.group();
                        int length = nid.length();
                        // Only runs of 10, 13 or 17 digits count; a run of any other length moves
                        // the search on to the next line.
                        if(length == 17 || length == 13 || length == 10){
                            Log.d("NidParser", "nid found"+ nid);
                            return nid;
                        }
                    }
                }
            }
        }

        SureCashApplication.logEvent("nid_number_failed", "NID number can not parsed" );
        return null;
    }

    static private boolean hasBgdMarker(b_2 ocrResult, int height){
        Iterator<b_2.d_2> iterator = ocrResult.b().iterator();
        while (iterator.hasNext()) {
            b_2.d_2 block = iterator.next();
            Iterator<b_2.b_3> iterator3 = block.f().iterator();
            while (iterator3.hasNext()) {
                b_2.b_3 lineItem = iterator3.next();
                // With height 900 the cut-off is 600, so a line with top 601 counts and one with
                // top 600 does not.
                int top = lineItem.a().top;
                // only lines starting in the bottom third of the image count
                if( top > (int) (height/1.5)){
                    // Only all-lowercase or all-uppercase matches count; mixed case such as "Bgd"
                    // does not.
                    if(lineItem.e().contains("bgd") || lineItem.e().contains("BGD") ){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The front side needs a heading fragment, then a NID number, then a birth date. Only the
     * number is stored in the result.
     */
    static public DetectionResult parseFront(b_2 ocrResult, int height){

        DetectionResult faceCard = new DetectionResult();
        faceCard.setValid(true);
        faceCard.setMatched(false);

        if( ocrResult.a() == null){
            return faceCard;
        }

        faceCard.setText(ocrResult.a());
        faceCard.setRotation(NidParser.estimateRotation(ocrResult));
        faceCard.setConfidence(NidParser.estimateConfidence(ocrResult));

        String nidText = ocrResult.a().toLowerCase();
        // The letters i and l both become 1, so "national id card" turns into "nat1ona1 1d card".
        // The fragments below are written in this converted form.
        nidText = nidText.replace("i", "1");
        nidText = nidText.replace("l", "1");

        // Any one of the six fragments is enough. When none is present the method returns
        // unmatched before any number search.
        if( !nidText.contains("nat1ona1") && !nidText.contains("1 1d") && !nidText.contains("1d c") && !nidText.contains("card") && !nidText.contains("cand") && !nidText.contains("name") ){
            return faceCard;
        }

        // the NID number is only searched in lines ending below this margin
        int nidStartMargin = (int)(height /  scaleFactor);
        int nidBoxMargin = height - nidStartMargin;

        String nidNumber = findNidNumber(ocrResult, nidBoxMargin);
        if( nidNumber == null) {
            return faceCard;
        }

        // The birth date is only checked for presence, and it is searched in every line whatever
        // its position.
        String bDate = findBirthDate(ocrResult);
        if( bDate == null) {
            return faceCard;
        }

        faceCard.setNidNumber(nidNumber);
        faceCard.setMatched(true);

        return faceCard;
    }
}
