/*
 * Prints NumbersToWords output for a negative integer and for a decimal amount, then parses a
 * compact date string and prints it both raw and as month, day and year.
 */
package test;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import jon.NumbersToWords;

public class NumToWordTester {

    public static void main(String[] args) {
        NumbersToWords ntw = new NumbersToWords();
        System.out.println(ntw.solution(-2105542));
        System.out.println(ntw.centSolution(2010.25D));

        Date d;
        try {
            d = new SimpleDateFormat("yyyyMMdd").parse("20200430");
            // The month abbreviation follows the default locale.
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");

            System.out.println("date : " + d + " " + sdf.format(d));

        } catch (ParseException ex) {
            // A parse failure is logged at SEVERE with no message, and main then returns normally.
            Logger.getLogger(NumToWordTester.class.getName()).log(Level.SEVERE, null, ex);
        }

    }
}
