/*
 * Groups unrelated static UI and input helpers: collapsible text for a TextView, status bar
 * visibility, price extraction from a product's price list, YouTube URL checks and id extraction,
 * an email pattern check, a minimum word length check and a digits-only input filter. The methods
 * share no state; each works only on its arguments.
 */
package app.api.payload;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.devs.readmoreoption.ReadMoreOption;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util5.CrashReporter;
import me.codeline.library.core.manager.BreadCrumb;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductPrice;
import me.codeline.toothpick.data.model.search.AlgoliaProduct;

public class ValidationUtils {

    public static void setExpandableText(TextView textView, String text) {
        // Null or empty text leaves the view unchanged, including any text it already shows.
        if (text == null||text.isEmpty()) return;
        // Posting defers the work until the view has been through layout, before ReadMoreOption
        // measures lines for the four-line cut.
        textView.post(new Runnable() {
            @Override
            public void run() {
                Context context = textView.getContext();
                int colorClickableText = context.getResources().getColor(R.color.newGreen);
                ReadMoreOption.Builder expandableTextBuilder = new ReadMoreOption.Builder(context)
                        .textLength(4, ReadMoreOption.TYPE_LINE)
                        .moreLabel(context.getString(R.string.read_more))
                        .lessLabel(context.getString(R.string.read_less))
                        .moreLabelColor(colorClickableText)
                        .lessLabelColor(colorClickableText)
                        .labelUnderLine(false)
                        .expandAnimation(true);

                ReadMoreOption expandableText = expandableTextBuilder.build();
                expandableText.addReadMoreTo(textView, text);
            }
        });
    }

    public static void hideStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // API 30 and up use WindowInsetsController; older versions fall back to the fullscreen
            // window flag, which showStatusBar clears.
            activity.getWindow().getDecorView().getWindowInsetsController().hide(WindowInsets.Type.statusBars());
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
    public static void showStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.getWindow().getDecorView().getWindowInsetsController().show(WindowInsets.Type.statusBars());
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static double[] getFirstPrices(Product product) {
        double[] fp = new double[2];
        // Uses only the first price entry and returns the price, then the discounted price; an
        // empty price list throws.
        ProductPrice pp = product.getPrices().get(0);
        fp[0] = pp.getPrice();
        fp[1] = pp.getDiscountedPrice();

        return fp;
    }

    public static double[] getPriceRange(Product product) {
        // Holds the minimum price, maximum price, minimum discounted price and maximum discounted
        // price, in that order; an empty list gives all zeros.
        double[] fp = new double[4];
        for (ProductPrice pp : product.getPrices()) {
            // fp[0] starts at 0, so the first entry seeds both minimums; a zero price leaves fp[0]
            // at 0, and the next entry seeds them again.
            if (fp[0] == 0) {
                fp[0] = pp.getPrice();
                fp[2] = pp.getDiscountedPrice();
            }
            if (pp.getPrice() < fp[0]) {
                fp[0] = pp.getPrice();
            }
            if (pp.getDiscountedPrice() < fp[2]) {
                fp[2] = pp.getDiscountedPrice();
            }
            // For entries (10, 8), (15, 12) and (7, 7), the loop ends with 7, 15, 7, 12.
            if (pp.getPrice() > fp[1]) {
                fp[1] = pp.getPrice();
            }
            if (pp.getDiscountedPrice() > fp[3]) {
                fp[3] = pp.getDiscountedPrice();
            }
        }

        return fp;
    }

    public static double[] getPriceRangeAlgolia(AlgoliaProduct product) {
        // Runs the same scan as getPriceRange over an AlgoliaProduct's price list and returns the
        // results in the same order.
        double[] fp = new double[4];
        for (ProductPrice pp : product.getPrices()) {
            if (fp[0] == 0) {
                fp[0] = pp.getPrice();
                fp[2] = pp.getDiscountedPrice();
            }
            if (pp.getPrice() < fp[0]) {
                fp[0] = pp.getPrice();
            }
            if (pp.getDiscountedPrice() < fp[2]) {
                fp[2] = pp.getDiscountedPrice();
            }
            if (pp.getPrice() > fp[1]) {
                fp[1] = pp.getPrice();
            }
            if (pp.getDiscountedPrice() > fp[3]) {
                fp[3] = pp.getDiscountedPrice();
            }
        }

        return fp;
    }

    public static String extractYoutubeId(String youtubeUrl) {
        String youtubeId = null;
        // Group 1 captures the id after the short host or after a watch?v=, v/, embed/ or user/
        // path, stopping at &, #, ? or a newline; matching ignores case, and find allows text
        // around the URL.
        String pattern = "http(?:s)?:\\/\\/(?:m.)?(?:www\\.)?youtu(?:\\.be\\/|be\\.com\\/(?:watch\\?(?:feature=youtu.be\\&)?v=|v\\/|embed\\/|user\\/(?:[\\w#]+\\/)+))([^&#?\\n]+)";
        Matcher matcher = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE).matcher(youtubeUrl);
        if (matcher.find()) {
            youtubeId = matcher.group(1);
        }
        // A URL with no match is reported to the crash reporter with the URL as a breadcrumb, and
        // null is returned.
        if (youtubeId==null) CrashReporter.captureException(new Exception("Invalid Youtube Link " + youtubeUrl), BreadCrumb.createInfoBreadcrumb(new BreadCrumb.Entry(BreadCrumb.Key.YOUTUBE_LINK, youtubeUrl)));
        return youtubeId;
    }

    public static Boolean isValidEmail(String email) {
        // Trims, then requires the whole string to match: letters, digits, dots, underscores or
        // hyphens before the at sign, then dotted domain labels, then a final part of letters
        // only. A null email throws.
        return email.trim().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+");
    }

    public static boolean hasMinWordLength(String text) {
        if (!text.isEmpty()) {
            // Splits on single spaces, so two spaces in a row give an empty piece, which fails the
            // check; empty text fails too.
            String[] split = text.split(" ");
            for (String s : split) {
                // Splitting on the empty pattern yields one element per character, so each piece
                // needs at least three characters; ab cde fails on ab.
                if (s.split("").length < 3) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static boolean isYoutubeLink(String text) {
        // matches requires the whole text to be the link, unlike the find used by
        // extractYoutubeId.
        return text.matches("http(?:s?):\\/\\/(?:www\\.)?youtu(?:be\\.com\\/watch\\?v=|\\.be\\/)([\\w\\-\\_]*)(&(amp;)?\u200c\u200b[\\w\\?\u200c\u200b=]*)?");
    }

    private static CharSequence filterDigits(CharSequence s, int start, int end, Spanned dest, int dstart, int dend) {
        String block = s.toString();

        // Returning an empty string drops the whole inserted chunk when any character in it is not
        // a digit, so pasting 12a inserts nothing; returning null keeps the input as typed.
        if (Pattern.compile("\\D").matcher(block).find())
            return "";
        else
            return null;
    }
    public static void setDigitsOnlyFilter(EditText field) {
        // setFilters replaces any filters the field already had, such as a length limit.
        field.setFilters(new InputFilter[]{(s, start, end, dest, dstart, dend) -> filterDigits(s, start, end, dest, dstart, dend)});
    }
}
