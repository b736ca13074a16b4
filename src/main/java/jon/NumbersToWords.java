package jon;

/**
 * Spells numbers in English words, and amounts as they are written on a cheque.
 */
public class NumbersToWords {

    private static final String[] ONES = {"", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten",
        "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen", "eighteen", "nineteen"};
    private static final String[] TENS = {"", "", "twenty", "thirty", "forty", "fifty", "sixty", "seventy", "eighty", "ninety"};
    private static final String[] SCALES = {"", " thousand", " million", " billion"};

    /**
     * -2105542 gives "minus two million one hundred five thousand five hundred forty two".
     */
    public String solution(int number) {
        if (number == 0) {
            return "zero";
        }
        String words = "";
        long n = Math.abs((long) number);
        for (int i = 0; n > 0; i++, n /= 1000) {
            if (n % 1000 != 0) {
                words = hundreds((int) (n % 1000)) + SCALES[i] + (words.isEmpty() ? "" : " " + words);
            }
        }
        return number < 0 ? "minus " + words : words;
    }

    private String hundreds(int n) {
        String words = n >= 100 ? ONES[n / 100] + " hundred" : "";
        n %= 100;
        if (n == 0) {
            return words;
        }
        String rest = n < 20 ? ONES[n] : TENS[n / 10] + (n % 10 > 0 ? " " + ONES[n % 10] : "");
        return words.isEmpty() ? rest : words + " " + rest;
    }

    /**
     * The whole part in words and the cents as a fraction: 2010.25 gives "two thousand ten and 25/100".
     */
    public String centSolution(double amount) {
        long cents = Math.round(amount * 100);
        return solution((int) (cents / 100)) + " and " + String.format("%02d", Math.abs(cents % 100)) + "/100";
    }
}
