package app.api.payload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.google.android.material.textfield.TextInputLayout;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import app.util5.AppPreferences;
import app.util5.CrashReporter;

import app.binding.ProductDetailBinding3;

import me.codeline.toothpick.data.model.wallet.ContactPaymentItem;
import me.codeline.toothpick.data.model.wallet.Item;

import app.util.DisplayUtils;
import app.util.TimeUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import me.codeline.library.core.manager.BreadCrumb;
import me.codeline.library.core.widget.swipe.CLSwipeLayout;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.bid.Bid;
import me.codeline.toothpick.data.model.bid.BidProduct;
import me.codeline.toothpick.data.model.category.Category;
import me.codeline.toothpick.data.model.order.Order;
import me.codeline.toothpick.data.model.order.Paid;
import me.codeline.toothpick.data.model.product.BundleProduct;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductRating;
import me.codeline.toothpick.data.model.product.ProductViewState;
import me.codeline.toothpick.data.model.promocode.PromoCode;
import me.codeline.toothpick.data.model.promocode.PromoCodeDiscountType;
import me.codeline.toothpick.data.model.role.Role;
import me.codeline.toothpick.data.model.search.AlgoliaProduct;
import me.codeline.toothpick.data.model.suborder.SuborderProduct;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.data.model.wallet.WalletEntity;

public class ViewBindings {
    /**
     * One core thread, one max thread and an unbounded queue, so image tasks run one at a time in
     * the order they were submitted. The core thread stays alive; the one-second keep-alive does
     * not stop it.
     */
    private static ThreadPoolExecutor imageExecutor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    /**
     * Show Bold text in Color option
     *
     * @param textView {@link TextView} to be set for text
     * @param product  {@link Product} entity
     */
    public static void bindOptionColor(TextView textView, Product product) {
        if (product.getOptionColor() == null) {
            textView.setVisibility(View.GONE);

        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(createBoldLabel(textView.getContext(), textView.getResources().getString(R.string.option_color) + " ", product.getOptionColor()));
        }
    }

    /**
     * Show Bold text in Diameter option
     *
     * @param textView {@link TextView} to be set for text
     * @param product  {@link Product} entity
     */
    public static void bindOptionDiameter(TextView textView, Product product) {
        if (product.getOptionDiameter() == null) {
            textView.setVisibility(View.GONE);

        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(createBoldLabel(textView.getContext(), textView.getResources().getString(R.string.option_diameter) + " ", product.getOptionDiameter()));
        }

    }

    /**
     * Show Bold text in Length option
     *
     * @param textView {@link TextView} to be set for text
     * @param product  {@link Product} entity
     */
    public static void bindOptionLength(TextView textView, Product product) {
        if (product.getOptionLength() == null) {
            textView.setVisibility(View.GONE);

        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(createBoldLabel(textView.getContext(), textView.getResources().getString(R.string.option_length) + " ", product.getOptionLength()));
        }

    }

    /**
     * Show Bold text in Size option
     *
     * @param textView {@link TextView} to be set for text
     * @param product  {@link Product} entity
     */
    public static void bindOptionSize(TextView textView, Product product) {
        if (product.getOptionSize() == null) {
            textView.setVisibility(View.GONE);

        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(createBoldLabel(textView.getContext(), textView.getResources().getString(R.string.option_size) + " ", product.getOptionSize()));
        }

    }

    /**
     * Show Bold text in Type option
     *
     * @param textView {@link TextView} to be set for text
     * @param product  {@link Product} entity
     */
    public static void bindOptionType(TextView textView, Product product) {
        if (product.getOptionType() == null) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(createBoldLabel(textView.getContext(), textView.getResources().getString(R.string.option_type) + " ", product.getOptionType()));
        }

    }

    /**
     * Show Bold text in Width option
     *
     * @param textView {@link TextView} to be set for text
     * @param product  {@link Product} entity
     */
    public static void bindOptionWidth(TextView textView, Product product) {
        if (product.getOptionWidth() == null) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(createBoldLabel(textView.getContext(), textView.getResources().getString(R.string.option_width) + " ", product.getOptionWidth()));
        }

    }

    public static void setTopMargin(View view, float topMargin) {
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = (int) topMargin;
    }


    /**
     * An availability of 0 shows the validity date, 1 shows the availability text, and any other
     * value shows the price.
     */
    public static void bindPriceByMode(TextView textView, float price, Currency currency, String availabilityText, int availability, String validity, String validityDateFormat) {
        if (availability == 0) {
            bindDateFormatted(textView, validity, validityDateFormat);
        } else if (availability == 1) {
            textView.setText(availabilityText);
        } else {
            bindPriceValue(textView, price, currency);
        }
    }

    /**
     * Set Price
     *
     * @param textView {@link TextView} to be set for Price
     * @param price    Price to be shown in text view
     * @param currency {@link Currency} code
     */
    public static void bindPriceValue(TextView textView, double price, Currency currency) {
        // Prints at most two decimals and no trailing zeros. For example, 12.5 becomes "12.5",
        // 10.0 becomes "10", and 3.456 becomes "3.46". Nothing is set when the currency is null.
        DecimalFormat format = new DecimalFormat("#.##");
        if (currency != null) {
            textView.setText(currency.getCode() + " " + format.format(price));
        }
    }


    /**
     * Set Product Price
     *
     * @param textView            {@link TextView} to be set for Price
     * @param price               Price to be shown in text view
     * @param size                Size of text
     * @param currency            {@link Currency} code
     * @param isPricePending      If Price is pending
     * @param appendPerItemString String to be appended
     * @param priceReplacement    Replacement Text
     * @param prefix              Prefix initial Text
     */
    public static void bindProductPrice(TextView textView, double price, float size, Currency currency, boolean isPricePending, boolean appendPerItemString, String priceReplacement, String prefix) {
        if (!isPricePending) {

            // A zero price shows the replacement text only when a replacement is given. Otherwise
            // a zero price is formatted like any other price.
            if (price == 0 && priceReplacement != null) {
                textView.setText(priceReplacement);
            } else {
                // A size of 0 means the caller passed no size, so the default of 12 dp converted
                // to pixels is used.
                double textSize = size == 0 ? DisplayUtils.dpToPx(12) : size;

                SpannableString formattedPrice = CurrencyFormatter.formatPrice(price, textSize);
                // When the currency is null, the view is left untouched.
                if (currency != null) {
                    CharSequence formattedText = TextUtils.concat(CurrencyFormatter.formatCurrencySpan(currency, textSize), " ", formattedPrice);

                    if (prefix == null) {
                        prefix = "";
                    }

                    SpannableStringBuilder span = new SpannableStringBuilder(prefix + formattedText);

                    // Adds "/Item" after the amount. For example, "USD 5" becomes "USD 5/Item".
                    if (appendPerItemString)
                        span.append("/" + "Item");

                    textView.setText(span.toString());
                }
            }

        } else {
            textView.setText("Price Pending");
        }


    }

    /**
     * Set Image URL
     *
     * @param imageView {@link ImageView} to be set Image
     * @param imageURL  Image URL
     */
    public static void loadImage(ImageView imageView, String imageURL) {
        if (imageURL != null) {
            // The id is extracted before the host check, but it is only used for youtube.com
            // links, which are replaced by that video's thumbnail URL.
            String videoId = ValidationUtils.extractYoutubeId(imageURL);
            if (imageURL.contains("www.youtube.com")) {
                imageURL = "https://img.youtube.com/vi/" + videoId + "/0.jpg";
            }
            com.bumptech.glide.Glide.with(imageView.getContext())
                    .load(imageURL)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .thumbnail(com.bumptech.glide.Glide.with(imageView.getContext()).load(imageURL))
                    .into(imageView);
        }
    }

    /**
     * Set Product Image URL
     *
     * @param imageView {@link ImageView} to be set Image
     * @param product   {@link Product} model
     */
    public static void bindProductImage(ImageView imageView, Product product) {
        if (product.getImages() != null && product.getImages().size() > 0) {
            if (!product.isBundle()) {
                com.bumptech.glide.Glide.with(imageView.getContext())
                        .load(product.getImages().get(0).getUrl())
                        .transition(com.bumptech.glide.GenericTransitionOptions.with(R.anim.fade_in))
                        .into(imageView);
            }
        } else {
            imageView.setImageBitmap(null);
        }
    }

    public static void bindAmount(TextView textView, double amount, float size) {
        textView.setText(CurrencyFormatter.formatPriceOptional(amount, size, false));
    }

    public static void bindCurrencyAmount(TextView textView, double ammount, Currency currency) {
        DecimalFormat format = new DecimalFormat("#.##");
        // The currency must not be null here, unlike in bindPriceValue.
        textView.setText(currency.getCode() + " " + format.format(ammount));
    }

    public static void bindFirstPrice(TextView textView, Product product, Currency currency) {
        DecimalFormat format = new DecimalFormat("#.##");
        // There is no space between the code and the amount, and the first price entry must exist.
        textView.setText(currency.getCode() + format.format(product.getPrices().get(0).getPrice()));
    }

    /**
     * @param imageView       {@link ImageView} to be set Image
     * @param promoCode       {@link PromoCode} entity
     * @param isUserPromoCode If promocode of user
     * @param noImage         Image placeholder
     */
    public static void bindPromoCodeImage(ImageView imageView, PromoCode promoCode, boolean isUserPromoCode, int noImage) {
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        String imageURL;
        // The image comes from the discount item's first label image only for free-item and
        // discount-on-item codes that have a label with images. All other codes use the code's own
        // image.
        if (promoCode == null) {
            imageURL = null;
        } else if ((promoCode.getDiscountType() == PromoCodeDiscountType.FREE_ITEM.getValue() ||
                promoCode.getDiscountType() == PromoCodeDiscountType.DISCOUNT_ON_ITEM.getValue()) &&
                promoCode.getDiscountItem() != null &&
                promoCode.getDiscountItem().getDiscountLabel() != null &&
                !promoCode.getDiscountItem().getDiscountLabel().getImages().isEmpty()
        ) {
            imageURL = promoCode.getDiscountItem().getDiscountLabel().getImages().get(0).getUrl();
        } else {
            imageURL = promoCode.getImage();
        }
        // A user promo code with an image gets a padded white circle background. In every other
        // case the background and padding are reset, so a previous bind's styling does not stay.
        if (imageURL != null && isUserPromoCode) {
            int padding = imageView.getResources().getDimensionPixelSize(R.dimen.smedium);
            imageView.setBackgroundResource(R.drawable.cl_circle_white);
            imageView.setPadding(padding, padding, padding, padding);
            com.bumptech.glide.Glide.with(imageView.getContext())
                    .load(imageURL)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .apply(options)
                    .into(imageView);
        } else {
            if (imageURL != null) {
                com.bumptech.glide.Glide.with(imageView.getContext())
                        .load(imageURL)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                        .apply(options)
                        .into(imageView);
            } else {
                imageView.setImageResource(noImage);
            }

            imageView.setBackground(null);
            imageView.setPadding(0, 0, 0, 0);
        }

    }

    public static void bindValidTill(TextView textView, String validTill) {
        if (validTill != null) {
            try {
                // The server time is read as UTC and shown in the device time zone. For example,
                // "2024-01-05 23:30:00" can show as the next day east of UTC. A parse failure
                // leaves the text unchanged.
                textView.setText("Valid till "
                        + formatDate(parseDate(validTill, "yyyy-MM-dd HH:mm:ss"), "dd/MM/yy"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Bind Product Progress
     *
     * @param roundCornerProgressBar {@link RoundCornerProgressBar} to be set in progress bar
     * @param product                {@link Product} entity
     * @param rating                 Rating
     */
    public static void bindProgress(RoundCornerProgressBar roundCornerProgressBar, Product product, int rating) {
        if (product != null) {
            // Every matching rating entry sets the progress, so the last match wins. Nothing
            // happens when no entry matches. getRatings() must not return null.
            for (ProductRating productRating : product.getRatings()) {
                if (productRating.getRating() == rating) {
                    roundCornerProgressBar.setProgress((float) productRating.getPercentage());
                }
            }
        }
    }

    /**
     * Bind Star Rating
     *
     * @param simpleRatingBar {@link SimpleRatingBar} to be set in rating bar
     * @param rating          Rating
     */
    public static void bindRating(SimpleRatingBar simpleRatingBar, float rating) {
        simpleRatingBar.setRating(rating);
    }

    /**
     * Bind Strike through
     *
     * @param textView      {@link TextView} to be set for text
     * @param showStrikeOff If strike off required
     */
    public static void bindStrikeThrough(TextView textView, boolean showStrikeOff) {
        if (showStrikeOff) {
            // This only adds the strike-through flag and never clears it, so a false value keeps
            // any strike-through already on the view.
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Bind Product Summary
     *
     * @param textView {@link TextView} to be set for product summary
     * @param product  {@link Product} entity
     */
    public static void bindProductSummary(TextView textView, Product product) {
        // A null bundle list counts as 0 items.
        bindQuantityText(textView, product.isBundle(), product.getBundleProducts() == null ? 0 : product.getBundleProducts().size(),
                product.getUnit(), product.getSize(), product.getGroupSize(), product.getGroupUnit(), product.getId());
    }

    /**
     * Bind Algolia Product summary
     *
     * @param textView        {@link TextView} to be set for product summary
     * @param algoliaProducts {@link AlgoliaProduct} entity
     */
    public static void bindAlgoliaSummary(TextView textView, AlgoliaProduct algoliaProducts) {
        // The bundle count is always 0 for search results.
        bindQuantityText(textView, algoliaProducts.getType().equals(Product.Type.BUNDLE.getValue()), 0, algoliaProducts.getUnit(),
                algoliaProducts.getSize(), algoliaProducts.getGroupSize(), algoliaProducts.getGroupUnit(), algoliaProducts.getId());
    }

    /**
     * Bind Product Summary Or Text
     *
     * @param textView              {@link TextView} to be set for product summary
     * @param product               {@link Product} entity
     * @param productSummaryOrOrder Summary Or Text Set in Text View when product is null
     */
    public static void bindProductSummaryOr(TextView textView, Product product, String productSummaryOrOrder) {
        if (product == null) {
            textView.setText(productSummaryOrOrder);
        } else {
            // A null type is treated as a non-bundle product, even before isBundle is checked.
            bindQuantityText(textView, product.getType() != null && product.isBundle(),
                    product.getBundleProducts() == null ? 0 : product.getBundleProducts().size(), product.getUnit(), product.getSize(), product.getGroupSize(),
                    product.getGroupUnit(), product.getId());
        }
    }

    /**
     * Bind Quantity Text view
     *
     * @param textView            {@link TextView} to be set with text
     * @param isBundle            If bundle product
     * @param bundleProductList   Size of Bundle Product
     * @param productUnit         Product unit
     * @param productSize         Product size
     * @param productGroupSize    Group size
     * @param productGroupUnit    Group unit
     * @param productQuantityUnit Product ID reported when the size is not a number
     */
    public static void bindQuantityText(TextView textView, boolean isBundle, int bundleProductList, String productUnit,
                                        String productSize, String productGroupSize, String productGroupUnit, int productQuantityUnit) {
        String productSummary = "";
        if (isBundle) {
            // A bundle shows only its item count, for example "BUNDLE x 3". Unit and group fields
            // are ignored.
            productSummary = "BUNDLE x " + bundleProductList;
        } else {
            // A size of "0" is treated as no size.
            if (productUnit != null && productSize != null && !productSize.equals("0")) {
                productSummary = productSize + " " + productUnit;
                try {
                    // Plural marker for whole sizes above 1. For example, "2" and "piece" become
                    // "2 piece(s)". A size that is not an integer, such as "1.5", is reported with
                    // the product id and keeps "1.5 piece" without a suffix.
                    if (Integer.parseInt(productSize) > 1)
                        productSummary = productSummary + "(s)";
                } catch (Exception exception) {
                    exception.printStackTrace();
                    CrashReporter.report(
                            new Exception("Invalid size, Expected Integer found String", exception),
                            BreadCrumb.createInfoBreadcrumb(new BreadCrumb.Entry(BreadCrumb.Key.PRODUCT_ID, productQuantityUnit),
                                    new BreadCrumb.Entry(BreadCrumb.Key.SIZE, productSize),
                                    new BreadCrumb.Entry(BreadCrumb.Key.UNIT, productUnit),
                                    new BreadCrumb.Entry(BreadCrumb.Key.IS_BUNDLE, isBundle)));
                }
            }

            // Empty values and the literal text "null" both count as a missing group.
            if (!TextUtils.isEmpty(productGroupSize) && !TextUtils.isEmpty(productGroupUnit) &&
                    !productGroupSize.equals("null") && !productGroupUnit.equals("null")) {
                // The separator depends on the size. For example, a size of "6" gives "6 piece(s)
                // x 1 box", and a size of "1" gives "1 piece - 1 box". If the size cannot be
                // parsed, no separator is added.
                if (productSummary.length() > 0) {
                    try {
                        if (Integer.parseInt(productSize) > 1)
                            productSummary = productSummary + " x ";
                        else productSummary = productSummary + " - ";
                    } catch (Exception e) {

                    }
                }
                // When there is no size part, only the group is shown, for example "1 box".
                productSummary = productSummary + productGroupSize + " " + productGroupUnit;
            }
        }
        textView.setText(productSummary);
    }

    /**
     * Set Suborder Price in Text view
     *
     * @param textView     {@link TextView} to be set for Price
     * @param suborderItem {@link SuborderProduct} entity
     * @param size         Size of Text
     * @param currency     {@link Currency} code
     */
    public static void bindSuborderPrice(TextView textView, SuborderProduct suborderItem, float size, Currency currency) {
        if (currency != null) {
            double textSize = size;
            // The first positive price wins, in this order: offer price, then discounted price,
            // then list price.
            textView.setText(TextUtils.concat(CurrencyFormatter.formatCurrencySpan(currency, textSize), " ",
                    CurrencyFormatter.formatPrice(suborderItem.getOfferPrice() > 0 ? suborderItem.getOfferPrice() :
                            suborderItem.getDiscountedPrice() > 0 ? suborderItem.getDiscountedPrice() : suborderItem.getPrice(), textSize)));
        }
    }

    /**
     * Set Swipe direction according to language
     *
     * @param swipeLayout {@link CLSwipeLayout} object
     * @param context     {@link Context} object
     */
    public static void bindSwipeDirection(CLSwipeLayout swipeLayout, Context context) {
        // Only the cached language "en" uses direction 1. Every other language, including the
        // other locales, uses direction 2. The preference must not return null.
        if (AppPreferences.getInstance(context).getString("cache_language").equals("en")) {
            swipeLayout.setSwipeDirection(1);
        } else {
            swipeLayout.setSwipeDirection(2);
        }
    }

    /**
     * Set Product Thumbnail View Background
     *
     * @param mediaGridBinding {@link RelativeLayout} to be set as background
     * @param gridTileVideo    {@link ProductViewState} entity
     */
    public static void bindThumbnailBackground(RelativeLayout mediaGridBinding, ProductViewState gridTileVideo) {
        int backgroundResource;

        if (gridTileVideo.isVideo()) {
            if (gridTileVideo.isSelected()) {
                backgroundResource = R.drawable.bg_video_thumbnail_selected;
            } else {
                backgroundResource = R.drawable.bg_video_thumbnail_not_selected;
            }
        } else {
            if (gridTileVideo.isSelected()) {
                backgroundResource = R.drawable.bg_thumbnails_rounded_selected;
            } else {
                backgroundResource = R.drawable.bg_thumbnails_rounded_not_selected;
            }
        }

        mediaGridBinding.setBackgroundResource(backgroundResource);

    }

    /**
     * Create a typeface span from a font resource
     *
     * @param context {@link Context} object
     * @param res     Font resource ID
     * @return Span applying the loaded typeface
     */
    private static CustomTypefaceSpan createBoldSpan(Context context, int res) {
        Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(context, res);
        return new CustomTypefaceSpan(typeface);
    }

    /**
     * Set Product Time
     *
     * @param textView   {@link TextView} to be set for time
     * @param createdAtT Time
     */
    public static void bindTime(TextView textView, String createdAtT) {
        if (createdAtT != null) {
            try {
                Locale language = Locale.getDefault();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", language);
                // The timestamp is parsed as UTC and printed as 12-hour local time, for example
                // "09:05 PM". A parse failure shows "-".
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date parse = simpleDateFormat.parse(createdAtT);
                SimpleDateFormat format = new SimpleDateFormat("hh:mm a", language);
                format.setTimeZone(TimeZone.getDefault());
                textView.setText(format.format(parse));
            } catch (ParseException e) {
                e.printStackTrace();
                textView.setText(String.valueOf('-'));
            }
        }
    }


    /**
     * Builds an image request; when no cached drawable is given and a cache map exists, the request
     * is submitted and its result is posted to the view through the single-thread executor.
     * Otherwise the request loads straight into the view.
     */
    private static void loadImageWithFallback
            (ImageView imageView, Map<String, Drawable> drawableCache, Drawable drawable, String imageUrl, Handler mainHandler) {
        RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(imageView.getContext())
                .load(drawable != null ? drawable : imageUrl)
                .transition(com.bumptech.glide.GenericTransitionOptions.with(R.anim.fade_in))
                .skipMemoryCache(true)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA);

        // The listener is attached only when nothing was cached and a cache map exists. If either
        // a cached drawable was passed in or the map is null, the request loads into the view.
        if (drawable == null && drawableCache != null) {
            requestBuilder.listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                private void setImage(ImageView imageView1, Drawable resource) {
                    imageView1.setImageDrawable(resource);
                }

                // This runs on imageExecutor's single thread. The 10 ms pause spaces out
                // successive images, and posting to mainHandler makes sure the view is touched
                // only on the handler's thread.
                private void setImageDelayed(Handler mainHandler, ImageView imageView, Drawable resource) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    mainHandler.post(() -> setImage(imageView, resource));

                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Holds the lock that bindGalleryImage uses, so images are queued only while
                    // no gallery bind is in progress.
                    synchronized (ViewBindings.class) {
                        imageExecutor.submit(() -> setImageDelayed(mainHandler, imageView, resource));
                        return true;
                    }
                }
            }).submit();
        } else {
            requestBuilder.into(imageView);
        }
    }

    public static void bindTextOrDate(TextView textView, String createdAtT, String editedTimestamp) {
        if (editedTimestamp != null) {
            textView.setText(editedTimestamp);
        } else {
            bindTime(textView, createdAtT);
        }
    }


    /**
     * Parse String of Date to Date Format
     *
     * @param dateStringForChange String of Date
     * @return Parsed Date
     */
    public static Date parseDate(String dateStringForChange, String formatDate) throws ParseException {
        Locale language = Locale.getDefault();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatDate, language);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat.parse(dateStringForChange);
    }

    /**
     * Set Message Date
     *
     * @param textView      {@link TextView} to be set for Date
     * @param messTimestamp Timestamp
     */
    public static void bindDateTimestamp(TextView textView, String messTimestamp) {
        if (messTimestamp != null) {
            // kk reads hours as 1 to 24. The result is passed in seconds, not milliseconds. A
            // parse failure leaves the text unchanged.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.getDefault());
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                textView.setText(TimeUtils.timeAgo(simpleDateFormat.parse(messTimestamp).getTime() / 1000));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }

    public static String formatDate(Date date, String format) throws ParseException {
        Locale language = Locale.getDefault();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, language);
        // Dates are printed in the device time zone, while parseDate reads them as UTC. Use the
        // two together to convert server time to local time.
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        return simpleDateFormat.format(date);
    }

    /**
     * Bind Amount value prefixed with the Total label
     *
     * @param textView    {@link TextView} to be set for Total
     * @param subOrderPay Amount
     * @param src         TextSize
     */
    public static void bindTotal(TextView textView, double subOrderPay, float src, Currency currency) {
        Context context = textView.getContext();
        double max = src;
        SpannableString formatPrice = CurrencyFormatter.formatPrice(subOrderPay, max);
        // Without a currency, the Total line is not set at all.
        if (currency != null) {
            SpannableString formatCurrency = CurrencyFormatter.formatCurrencySpan(currency, max);
            textView.setText(TextUtils.concat(context.getString(R.string.total), " ", formatCurrency, " ", formatPrice));
        }
    }

    /**
     * Set Role Name
     *
     * @param et        {@link EditText} to be set for Name
     * @param allRoles  List of roles
     * @param productId Role ID to look up
     */
    public static void bindRoleName(EditText et, List<Role> allRoles, int productId) {
        if (allRoles != null) {
            for (Role role : allRoles) {
                // Stops at the first role with a matching id. If no role matches, the field is
                // left unchanged.
                if (role.getId() == productId) {
                    et.setText(role.getName());
                    break;
                }
            }
        }
    }

    /**
     * Set Email Validated
     *
     * @param textInputLayout {@link TextInputLayout} object
     * @param text            Text to be verified
     */
    public static void validateEmail(TextInputLayout textInputLayout, String text) {
        if (text != null) {
            if (text.isEmpty()) {
                textInputLayout.setErrorEnabled(true);
                textInputLayout.setError(textInputLayout.getContext()
                        .getString(R.string.email_is_required)); // show error
            }
            // Runs after the empty check, so an empty text keeps the "required" error and a valid
            // email clears any error.
            if (!text.isEmpty()) {
                if (!ValidationUtils.isValidEmail(text)) {
                    textInputLayout.setErrorEnabled(true);
                    textInputLayout.setError(textInputLayout.getContext()
                            .getString(R.string.please_provide_valid_email)); // show error
                } else {
                    textInputLayout.setErrorEnabled(false);
                }
            }
        }
    }

    /**
     * Bind Category Names
     *
     * @param categoriesName {@link EditText} to be set with the names
     * @param categoryName   Categories
     */
    public static void bindCategoryNames(EditText categoriesName, List<Category> categoryName) {
        if (categoryName != null) {
            StringBuilder categories = new StringBuilder();
            for (int i = 0; i < categoryName.size(); i++) {
                categories.append(categoryName.get(i).getName());
                categories.append(", ");
            }
            // Removes the trailing ", ". For example, A and B become "A, B". An empty list gives
            // "".
            categoriesName.setText(categories.length() > 0 ? categories.substring(0, categories.length() - 2) : "");
        }
    }

    /**
     * Set Name Validated
     *
     * @param textInputLayout {@link TextInputLayout} object
     * @param text            Text to be verified
     */
    public static void validateName(TextInputLayout textInputLayout, String text) {
        if (text != null) {
            if (text.isEmpty()) {
                textInputLayout.setErrorEnabled(true);
                textInputLayout.setError(textInputLayout.getContext()
                        .getString(R.string.name_is_required)); // show error
            }
            // This check also runs for empty text, so its result replaces the "required" error set
            // just above.
            if (!ValidationUtils.hasMinWordLength(text)) {
                textInputLayout.setErrorEnabled(true);
                textInputLayout.setError(textInputLayout.getContext()
                        .getString(R.string.name_should_be_longer));
            } else {
                textInputLayout.setErrorEnabled(false);
            }
        }
    }

    /**
     * Bind Bid Background
     *
     * @param viewGroup        {@link ViewGroup} to be set Background
     * @param bidIsBidWinner   If bid winner
     * @param bidProductTypeId Bid Product Type ID
     */
    public static void bindBidBackground(ViewGroup viewGroup, boolean bidIsBidWinner, int bidProductTypeId) {
        if (bidIsBidWinner) {
            // A winning bid takes precedence over the free-with-bid background.
            viewGroup.setBackground(androidx.core.content.ContextCompat.getDrawable(viewGroup.getContext(), R.drawable.bg_blue_rounded_rectangle));
        } else {
            if (bidProductTypeId == BidProduct.Type.FREE_WITH_BID.getValue()) {
                viewGroup.setBackground(androidx.core.content.ContextCompat.getDrawable(viewGroup.getContext(), R.drawable.bg_light_green_rounded_rectangle));
            } else {
                viewGroup.setBackgroundColor(androidx.core.content.ContextCompat.getColor(viewGroup.getContext(), R.color.white));
            }
        }
    }

    public static void bindWalletStatus(TextView textView, WalletEntity wallet) {
        if (wallet != null) {
            if (wallet.getStatus() == WalletEntity.Status.INVALID_INFO.getValue()) {
                SpannableStringBuilder str = new SpannableStringBuilder(textView.getContext().getString(R.string.wallet_invalid_info));
                SpannableString spannableString2 = new SpannableString(wallet.getMessage());
                spannableString2.setSpan(new ForegroundColorSpan(textView.getContext().getResources().
                        getColor(R.color.red)), 0, spannableString2.length(), 0);
                str.append(spannableString2);
                textView.setText(str);
            } else {
                // Any status other than rejected or pending, apart from invalid info, shows the
                // unregistered text.
                textView.setText(wallet.getStatus() == WalletEntity.Status.REJECTED.getValue() ? R.string.description_wallet_contact_rejected :
                        wallet.getStatus() == WalletEntity.Status.PENDING.getValue() ? R.string.description_wallet_contact_pending :
                                R.string.description_wallet_contact_unregistered);
            }
        }
    }


    /**
     * Bind bold text style
     *
     * @param textView    {@link TextView} to be styled
     * @param orderStatus If text should be bold
     */
    public static void bindBold(TextView textView, boolean orderStatus) {
        if (orderStatus) {
            textView.setTypeface(null, Typeface.BOLD);
        } else {
            textView.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * Bind Order Status
     * @param textView {@link TextView} to be set for status text
     * @param item  {@link Order} entity/ {@link Paid}
     */
    public static void bindOrderStatus(TextView textView, Item item) {
        String statusString;
        int paidIcon = R.drawable.ic_payment_due;
        int statusColor = R.color.dark_red;
        if (item instanceof Paid) {
            Paid paid = (Paid) item;
            textView.setTextColor(textView.getResources()
                    .getColor(paid.isPaid() ? R.color.main_dark : R.color.dark_red));
            textView.setText(paid.isPaid() ? textView.getResources().getString(R.string.status_paid) :
                    textView.getResources().getString(R.string.unpaid));
            textView.setCompoundDrawablesWithIntrinsicBounds(
                    paid.isPaid() ? textView.getResources().getDrawable(R.drawable.ic_paid) : null,
                    null,
                    null,
                    null);
            return;
        }
        // An item that is neither Paid nor Order is cast to ContactPaymentItem, so any other Item
        // type throws here.
        Order order = item instanceof Order ? (Order) item : ((ContactPaymentItem)item).getOrder();

        // An order with no payment record is shown as paid.
        if (order.isPaid() || order.getPayment() == null) {
            statusColor = R.color.text_color;
            paidIcon = R.drawable.ic_paid;
            statusString = textView.getResources().getString(R.string.status_paid);
        } else if (order.getPayment().getPaidAmount() != order.getPayment().getTotalAmount()) {
            statusString = textView.getResources().getString(R.string.payment_due);
        } else {
            statusString = textView.getResources().getString(R.string.completed);
            statusColor = R.color.text_color;
            paidIcon = R.drawable.ic_paid;
        }

        textView.setTextColor(textView.getResources().getColor(statusColor));
        textView.setText(statusString);
        textView.setCompoundDrawablesWithIntrinsicBounds(textView.getResources().getDrawable(paidIcon),
                null,
                null,
                null);
    }

    /**
     * Show Bundle Quantity
     *
     * @param textView  {@link TextView} to be set for product summary
     * @param bundledItem {@link BundleProduct} entity
     */
    public static void bindBundleQuantity(TextView textView, BundleProduct bundledItem) {
        textView.setText("X" + bundledItem.getQuantity());
    }


    /**
     * Set Bold Label
     *
     * @param context poject {@link Context}
     * @param label   TextView label to be bolded
     * @param color   Value appended after the label
     * @return {@link SpannableStringBuilder} Object
     */
    private static SpannableStringBuilder createBoldLabel(Context context, String label, String color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(label);
        // Only the label is bold. The appended value keeps the view's own font.
        builder.setSpan(createBoldSpan(context, R.font.bold), 0, label.length(), 0);
        builder.append(color);
        return builder;
    }

    /**
     * Loads the image at the given index; from index 3 on it goes into the binding's last image
     * slot, and a "+N" count is shown when there are more than four images.
     */
    public static void bindGalleryImage(ImageView layout, ProductDetailBinding3 productBinding,
                                        List<BundleProduct> product, Product productList, int pos,
                                        Map<String, Drawable> drawableCache, Handler mainHandler) {
        // This locks the same monitor as the image-ready callback in loadImageWithFallback, so
        // binding a gallery slot and queueing a finished image never run at the same time.
        synchronized (ViewBindings.class) {
            if (product != null) {
                try {
                    if (pos < productList.getImages().size()) {
                        String imagePath = productList.getImages().get(pos).getUrl();
                        Drawable drawable = drawableCache == null ? null : drawableCache.get(imagePath);
                        // A cached BitmapDrawable whose bitmap has been recycled cannot be drawn.
                        // Its cache entry is cleared and the image is requested again from the
                        // URL.
                        if (drawable instanceof BitmapDrawable
                                // in case of low memory conditions, the bitmap in the cache is reclaimed, just fetch the drawable freshly
                                && ((BitmapDrawable) drawable).getBitmap() != null && ((BitmapDrawable) drawable).getBitmap().isRecycled()) {
                            drawableCache.put(imagePath, null);
                            drawable = null;
                        }
                        // Positions 0 to 2 each load into their own view. Every position from 3 on
                        // loads into the same last image view (image1, the image_item slot), so the
                        // last such call decides what it shows.
                        if (pos < 3)
                            loadImageWithFallback(layout, drawableCache, drawable, imagePath, mainHandler);
                        else {
                            loadImageWithFallback(productBinding.image1, drawableCache, drawable, imagePath, mainHandler);
                            // The badge appears only when there are more than four images, but its
                            // number comes from the bundle product list. For example, 6 bundle
                            // products gives "+3". The count goes into the labelBundleExtra
                            // text, which the binding holds as shippingText.
                            if (productList.getImages().size() > 4) {
                                productBinding.shippingText.setVisibility(View.VISIBLE);
                                productBinding.shippingText.setText("+" + (product.size() - 3));
                            }
                        }
                    } else {
                        // A position past the image list hides its view and clears it, so an image
                        // from an earlier bind does not stay visible.
                        layout.setVisibility(View.GONE);
                        layout.setImageDrawable(null);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void bindBidButton(Button linearLayout, Bid bid) {
        if (bid != null) {
            if (bid.getStatus() == Bid.Status.PENDING_APPROVAL.getValue()) {
                linearLayout.setVisibility(View.VISIBLE);
            } else {
                linearLayout.setVisibility(View.GONE);
            }
        }
    }

    public static void bindHighlight(LinearLayout parent, boolean isSupplier) {
        if (isSupplier) {
            parent.setBackgroundColor(androidx.core.content.ContextCompat.getColor(parent.getContext(), R.color.blueWithOpacity));
        } else {
            parent.setBackgroundColor(androidx.core.content.ContextCompat.getColor(parent.getContext(), R.color.goldWithOpacity));
        }
    }

    /**
     * Set Currency code
     *
     * @param textView {@link TextView} to be set with the code
     * @param currency {@link Currency} code
     */
    public static void bindCurrencyCode(TextView textView, Currency currency) {
        if (currency != null) {
            textView.setText(currency.getCode());
        }
    }

    public static void bindCurrencyPrice(TextView textView, Currency currency, float textSize) {
        if (currency != null) textView.setText(CurrencyFormatter.formatCurrencySpan(currency, textSize));
    }

//    Date Formats

    public static void bindDate(TextView textView, String timestamp) {
        if (timestamp != null) {
            try {
                textView.setText(formatDate(parseDate(timestamp, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"));
            } catch (ParseException e) {
                e.printStackTrace();
                textView.setText(String.valueOf('-'));
            }
        }
    }

    /**
     * Set date
     *
     * @param textView {@link TextView} to be set for time
     * @param date     Date
     * @param format   Date format
     */
    public static void bindDateFormatted(TextView textView, String date, String format) {
        if (date != null) {
            try {
                Locale language = Locale.getDefault();
                // Only the date part is parsed as UTC midnight. In a zone west of UTC, the local
                // date printed can fall on the previous day.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", language);
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date parse = simpleDateFormat.parse(date);
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(format, language);
                simpleDateFormat2.setTimeZone(TimeZone.getDefault());
                textView.setText(simpleDateFormat2.format(parse));
            } catch (ParseException e) {
                e.printStackTrace();
                textView.setText(String.valueOf('-'));
            }
        }
    }

    /**
     * Prefix Date
     *
     * @param textView {@link TextView} to be set for Date
     * @param date     Date
     * @param format   Date format
     * @param prefix   String prefix
     */
    public static void bindPrefixedDate(TextView textView, String date, String format, String prefix) {
        if (date != null) {
            try {
                Locale language = Locale.getDefault();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", language);
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date parse = simpleDateFormat.parse(date);
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(format, language);
                simpleDateFormat2.setTimeZone(TimeZone.getDefault());
                textView.setText(prefix + simpleDateFormat2.format(parse));
            } catch (ParseException e) {
                e.printStackTrace();
                textView.setText(String.valueOf('-'));
            }
        }
    }

    public static void bindDateTime(TextView textView, String date, String format) {
        bindDateWithPattern(textView, date, format, "yyyy-MM-dd HH:mm:ss");
    }

    public static void bindDateWithPattern(TextView textView, String date, String format, String pattern) {
        if (date != null) {
            try {
                Locale language = Locale.getDefault();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, language);
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date parse = simpleDateFormat.parse(date);
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(format, language);
                simpleDateFormat2.setTimeZone(TimeZone.getDefault());
                textView.setText(simpleDateFormat2.format(parse));
            } catch (ParseException e) {
                e.printStackTrace();
                textView.setText(String.valueOf('-'));
            }
        }
    }

    public static void bindDeliveryPrice(TextView textView, double deliveryPrice, float textSize, Currency deliveryPriceCurrency) {
        // A delivery price of zero shows the free-delivery text. A non-zero price with a null
        // currency leaves the view unchanged.
        if (deliveryPrice != 0) {
            // A text size of 0 falls back to 12 dp converted to pixels.
            double size = textSize == 0 ? DisplayUtils.dpToPx(12) : textSize;
            SpannableString formattedPrice = CurrencyFormatter.formatPrice(deliveryPrice, size);
            if (deliveryPriceCurrency != null)
                textView.setText(TextUtils.concat(CurrencyFormatter.formatCurrencySpan(deliveryPriceCurrency, size), " ", formattedPrice));
        } else
            textView.setText(textView.getContext().getString(R.string.free_delivery));
    }

    public static void bindIconTint(ImageView imageView, Category category) {
        if (category.isSelected()) {
            // A selected category tints the icon white, and an unselected one uses onSurface.
            // SRC_IN keeps only the icon's shape.
            imageView.setColorFilter(new PorterDuffColorFilter(androidx.core.content.ContextCompat.getColor(imageView.getContext(),
                    android.R.color.white), PorterDuff.Mode.SRC_IN));
        } else {
            imageView.setColorFilter(new PorterDuffColorFilter
                    (androidx.core.content.ContextCompat.getColor(imageView.getContext(), R.color.onSurface), PorterDuff.Mode.SRC_IN));
        }
    }

    public static void bindDrawable(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public static void bindResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    @SuppressLint("CheckResult")
    public static void loadRoundedImage(ImageView imageView, String image, Drawable placeHolder) {
        com.bumptech.glide.request.RequestOptions apply = new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory build = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();

        if (placeHolder != null) {
            apply.placeholder(placeHolder);
        }

        com.bumptech.glide.Glide.with(imageView.getContext())
                .load(image)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(build))
                .apply(apply)
                .into(imageView);
    }

    /**
     * Loads the bundle icon for bundles, otherwise the image URL; without a URL the
     * default placeholder is shown instead when one is given.
     */
    public static void bindImage(ImageView imageView, String image, boolean disableTransition, boolean isBundle,
                                 int defaultPlaceholder) {
        int placeholderDefault = 0;
        String imageUrl = image;
        com.bumptech.glide.request.RequestOptions apply = new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);

        if (disableTransition) {
            apply.dontAnimate();
        }

        // A bundle always loads the bundle icon and ignores the image URL.
        if (isBundle) {
            placeholderDefault = R.drawable.ic_img_bundle_50px;
        } else if (image == null) {
            // With no URL and no bundle, the placeholder is set directly and no request is made. A
            // placeholder of 0 leaves the current image in place.
            if (defaultPlaceholder != 0) {
                imageView.setImageResource(defaultPlaceholder);
            }
            imageUrl = null;
        }

        if (placeholderDefault != 0 || imageUrl != null) {
            com.bumptech.glide.Glide.with(imageView.getContext())
                    .load(placeholderDefault != 0 ? placeholderDefault : imageUrl)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .apply(apply)
                    .into(imageView);
        }
    }
}
