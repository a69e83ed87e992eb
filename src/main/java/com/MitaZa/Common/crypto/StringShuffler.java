/*
 * Rearranges a string over a fixed number of rounds. Each round reads a four-character reversed
 * decimal length from the front and takes that many characters as a first part. It then skips one
 * character, reverses the rest as a second part and interleaves the two.
 */
package com.MitaZa.Common.crypto;

public final class StringShuffler
{
    private static final Integer SPLIT_A = 5;
    private static final Integer SPLIT_B = 10;
    private static final Integer LENGTH_FIELD_WIDTH = 4;
    /**
     * Public and static, so a change affects every later call.
     */
    public static int rounds = 17;

    public static String transform(String s)
    {
        for(int round = 1; round <= rounds; round++)
        {
            // One round on "3000abcXdef": "0003" gives 3, string1 is "abc", "X" is skipped,
            // string2 is "fed", output "afbecd"; a further round needs its output to start with
            // digits again.
            int length1 = Integer.parseInt(reverse(substringAt(s, 1, LENGTH_FIELD_WIDTH)));
            String string1 = substringAt(s, LENGTH_FIELD_WIDTH + 1, length1);
            // Starts one past the skipped character, at position length1 + 6, and reads at most
            // 1000 characters.
            String string2 = reverse(substringAt(s, length1  + LENGTH_FIELD_WIDTH + 2, 1000));


            int chunkSize1 = SPLIT_A;
            string1 = copy(string1);
            int chunkSize2 = SPLIT_B;
            string2 = copy(string2);

            String transformed = "";
            // Loops over string1 only, so extra characters of string2 are dropped; string2 needs
            // at least string1.length() - 1 characters or substring throws.
            for(int i = 1; i <= string1.length(); i++)
            {
                transformed = transformed.concat(substringAt(string1, i, 1));
                transformed = transformed.concat(substringAt(string2, i, 1));
            }
            s = transformed;
        }

        return s;
    }

    private static String substringAt(String s, int oneBasedPos, int length)
    {
        int lengthOfString = s.length();
        int len = length;
        // Clamps the length so the slice ends at the end of the string.
        if(((oneBasedPos - 1) + len) > lengthOfString)
            len = lengthOfString - (oneBasedPos - 1);

        return s.substring(oneBasedPos - 1, (oneBasedPos - 1) + len);
    }

    private static String copy(String s)
    {
        String transformed = "";
        for(int i = 1; i <= s.length(); i++)
        {
            transformed = transformed.concat(substringAt(s, i, 1));

        }
        return transformed;
    }

    private static String reverse(String s)
    {
        String transformed = "";

        for(int i = s.length(); i > 0; i--)
        {
            transformed = transformed.concat(substringAt(s, i, 1));
        }

        return transformed;
    }
}
