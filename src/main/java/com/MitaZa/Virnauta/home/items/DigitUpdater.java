/*
 * Runnable, posted to the UI thread by DigitLoader, that shows one digit as an icon on an image
 * view.
 */
package com.MitaZa.Virnauta.home.items;

import android.widget.ImageView;

import com.MitaZa.Virnauta.R;

final class DigitUpdater implements Runnable
{
    final DigitLoader loader;
    private final int digit;
    private final ImageView imageView;

    DigitUpdater(DigitLoader loader, int digit, ImageView imageView) {
        this.loader = loader;
        this.digit = digit;
        this.imageView = imageView;
    }


    @Override
    public void run()
    {
        try {
            int imageId = R.drawable.number0icon;
            // Values 1 to 9 select their own icon; 0 and anything out of range, such as 10 or -3,
            // fall to number0icon.
            switch (digit) {
                case 1: imageId = R.drawable.number1icon; break;
                case 2: imageId = R.drawable.number2icon; break;
                case 3: imageId = R.drawable.number3icon; break;
                case 4: imageId = R.drawable.number4icon; break;
                case 5: imageId = R.drawable.number5icon; break;
                case 6: imageId = R.drawable.number6icon; break;
                case 7: imageId = R.drawable.number7icon; break;
                case 8: imageId = R.drawable.number8icon; break;
                case 9: imageId = R.drawable.number9icon; break;
                case 0: /* fall through */
                default: imageId = R.drawable.number0icon; break;
            }
            imageView.setImageResource(imageId);  // runs on the UI thread
        }
        catch (Exception e)
        {
            // A failure here, such as a null image view, is printed and leaves the old image in
            // place.
            e.printStackTrace();
        }
    }
}
