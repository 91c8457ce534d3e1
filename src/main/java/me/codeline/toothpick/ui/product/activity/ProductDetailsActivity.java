/*
 * Shows one product's detail screen: it takes a product or a product id from intent extras,
 * fetches full details through the view model, and only then builds the media pager, thumbnails,
 * price grid, bundle list, related products and quantity controls. The selected media index is
 * posted to the view model by pager swipes, thumbnail taps and image-viewer page changes, and one
 * observer moves the thumbnail highlight. The quantity lives in a text field that the plus, minus
 * and add buttons read and write, and add-to-cart updates the product's in-count only after the
 * request succeeds. Results go back to the caller through setResult, either after adding to the
 * cart or on back press. Video plays through a YouTube player or an ExoPlayer, which is paused in
 * onPause and detached or released in onStop and onDestroy.
 */
package me.codeline.toothpick.ui.product.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.google.android.exoplayer2.ExoPlayer;

import app.api.payload.ShareLinkHelper;
import app.api.payload.ValidationUtils;
import app.api.payload.ViewModelModule;
import app.base2.ToolbarActivity;
import app.binding.ProductDetailsBinding2;
import imageviewer.ImageViewer;
import app.network2.AlertHelper;
import app.network2.AnalyticsTracker;
import app.network2.ErrorDialogs;
import app.product.adapter.BundleProductAdapter;
import app.product.adapter.ProductMediaAdapter;
import app.product.adapter.ThumbnailAdapter;
import app.session.SessionViewModel;
import app.util.DisplayUtils;
import app.util.StatusBarHelper;
import app.viewmodel.detail.ProductViewModel;

import app.listener.ActionListener;
import app.listener.ActionListener2;
import app.listener.ItemClickListener;

import me.codeline.toothpick.data.model.lists.ListItem;

import app.util5.CrashReporter;

import decoration.DividerDecoration;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import me.codeline.library.core.manager.BreadCrumb;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.analytics.AnalyticsEnum;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductImage;
import me.codeline.toothpick.data.model.product.ProductViewState;
import me.codeline.toothpick.ui.bulk.activity.BulkActivity;
import me.codeline.toothpick.ui.favorite.activity.FavoriteActivity;
import me.codeline.toothpick.ui.hub.fragment.HubFragment;
import me.codeline.toothpick.ui.lists.activity.ListsActivity;
import me.codeline.toothpick.ui.product.adapter.PricesAdapter;
import me.codeline.toothpick.ui.review.activity.ReviewsActivity;
import me.codeline.toothpick.ui.supplier.activity.SupplierActivity;
import me.codeline.toothpick.util.DynamicLink;

import app.main.RelatedProductsAdapter;

import ui.filter.RangeTextWatcher;
import ui.sizecolor.BulkQuoteSheet;
import ui.sizecolor.SizeColorSelectFragment;
import ui.sizecolor.VideoPlayerFragment;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker;
import com.bumptech.glide.request.RequestOptions;
import app.result.Resource;

import java.util.ArrayList;

/**
 * Acts as click, item-click and action listener for its own binding and adapters; onClick,
 * onItemClick, onItemAction and onAction each dispatch on a view id or an action id.
 */
public class ProductDetailsActivity extends ToolbarActivity implements ActionListener2, ItemClickListener, ActionListener {

    /**
     * Assigned in onCreate from the base class binding and used by almost every method after that.
     */
    private ProductDetailsBinding2 binding;

    private ProductViewModel viewModel;
    private SessionViewModel session;

    private ProductMediaAdapter imagePagerAdapter;
    private RelatedProductsAdapter relatedAdapter;
    private ThumbnailAdapter thumbnailAdapter;
    private BundleProductAdapter specsAdapter;
    private PricesAdapter pricesAdapter;

    /**
     * Created only when the product has a video link but hasVideo() is false; it is null in every
     * other case and after releasePlayer.
     */
    private ExoPlayer player;
    /**
     * Created only in prepareVideoListener; onItemClick reads its current second when the YouTube
     * video goes fullscreen.
     */
    private YouTubePlayerTracker progressTracker;
    private AbstractYouTubePlayerListener playerCallback;
    /**
     * Passed as the float argument of loadVideo; this class never assigns it, so that argument is
     * 0.
     */
    private float volume;
    /**
     * Set in onReady and cleared in onStop; the pause and seek paths check it first and fall back
     * to the ExoPlayer.
     */
    private YouTubePlayer videoPlayer;
    /**
     * Starts as the intent extra, which is null when only an id was passed, and is replaced by the
     * loaded product in loadProduct; setupMediaPager, shareProduct and onViewerPageChanged
     * dereference it, so they must run after a successful load.
     */
    private Product product;
    /**
     * Kept so onBackPressed can dismiss the sheet first and addToCart can refresh its button
     * state.
     */
    private SizeColorSelectFragment variantDialog;
    private BulkQuoteSheet bulkDialog;

    /**
     * Holds the video entry first when there is one, followed by one entry per image; thumbnail
     * positions, pager positions and getMediaUrls indices all follow this order.
     */
    private ArrayList<ProductViewState> imageItems = new ArrayList();

    /**
     * extra_position is read back in onCreate and stored with setCartQuantity; updateUserList and
     * returnResult hand it back to the caller.
     */
    public static Intent newIntent(Context context, int productId, int position, boolean type) {
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra("extra_products_id", productId);
        intent.putExtra("extra_position", position);
        intent.putExtra("extra_type_disabled", type);
        return intent;
    }

    /**
     * Without a position, onCreate reads the default of -1 for extra_position.
     */
    public static Intent newIntent(Context context, int productId, boolean type) {
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra("extra_products_id", productId);
        intent.putExtra("extra_type_disabled", type);
        return intent;
    }

    /**
     * Even when the whole product is passed, loadProduct fetches it again by its id.
     */
    public static Intent newIntent(Context context, Product product, int position, boolean type) {
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra("extra_product", product);
        intent.putExtra("extra_position", position);
        intent.putExtra("extra_type_disabled", type);
        return intent;
    }

    /**
     * Delegates with -1 for the initial quantity, so setupQuantityInput does not prefill from it.
     */
    public static Intent newIntent(Context context, Product product, int position, boolean type, int FK) {
        return newIntent(context, product, position, type, FK, -1);
    }

    /**
     * FK is stored as extra_list_id; a value other than -1 makes updateUserList finish with a
     * result instead of showing an alert. maxQuantity prefills the quantity field once.
     */
    public static Intent newIntent(Context context, Product product, int position, boolean type, int FK, int maxQuantity) {
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra("extra_product", product);
        intent.putExtra("extra_position", position);
        intent.putExtra("extra_type_disabled", type);
        intent.putExtra("extra_list_id", FK);
        intent.putExtra("extra_initial_quantity", maxQuantity);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // -1 means no id extra was given; it is also the sentinel loadProduct checks.
        int product_id = getIntent().getIntExtra("extra_products_id", -1);
        product = (Product) getIntent().getSerializableExtra("extra_product");
        StatusBarHelper.setLightStatusBar(this);

        // At least one of the product or its id is required, and this check runs before
        // super.onCreate.
        if (product == null && product_id == -1) {
            throw new NullPointerException("Product should not be null");
        }
        CrashReporter.log(BreadCrumb.createInfoBreadcrumb(new BreadCrumb.Entry(BreadCrumb.Key.PRODUCT_ID, product == null ? String.valueOf(product_id) : String.valueOf(product.getId()))));
        super.onCreate(savedInstanceState);
        session = ViewModelModule.provideMgViewModel(getApplication());
        // The view model gets the intent product, which may be null here, and the gold flag.
        viewModel = ViewModelModule.provideBgViewModel(this, product, session.isGold());
        boolean type = getIntent().getBooleanExtra("extra_type_disabled", false);
        int listId = getIntent().getIntExtra("extra_list_id", -1);
        // The position extra is stored as the cart quantity, and the product id below is stored
        // through setMinQuantity; loadProduct reads it back from there.
        int bulkCount = getIntent().getIntExtra("extra_position", -1);
        int maxQuant = getIntent().getIntExtra("extra_initial_quantity", -1);
        viewModel.setCartQuantity(bulkCount);
        viewModel.setShowDetails(type);
        viewModel.setListId(listId);
        viewModel.setMinQuantity(product_id);
        viewModel.setMaxQuantity(maxQuant);
        // The binding's currency, flags and click listener are set before the first data load, so
        // the layout can bind them at once.
        binding = (ProductDetailsBinding2) getBinding();
        binding.setCurrency(session.getCurrency());
        binding.setViewModel(viewModel);
        binding.setFlagB(session.isPlusEnabled());
        binding.setFlagA(session.isGold());
        binding.setClickListener(this);
        inflateMenu(R.menu.details);
        setNavigationIconColor(R.color.darkGreen);
        // Every other view setup waits for the response handled in loadProduct.
        loadProduct();
    }

    /**
     * Copies each non-null user emission into the view model and ignores null ones.
     */
    public void observeUser() {
        viewModel.getUser().observe(this, user -> {
            if (user != null) {
                viewModel.setUser(user);
            }
        });
    }

    /**
     * Called from loadProduct after each successful load; the digits-only filter is added after
     * the quantity watchers and the initial text are set.
     */
    private void init() {
        setupViews();
        observeUser();
        setupQuantityFilter();
    }

    private void setupQuantityFilter() {
        ValidationUtils.setDigitsOnlyFilter(binding.quantityInput);
    }

    /**
     * Prices are skipped for gold sessions, so pricesAdapter stays null there.
     */
    private void setupViews() {
        buildMediaItems();
        setupThumbnails();
        setupRelatedProducts();
        setupQuantityInput();
        if (!session.isGold()) {
            setupPrices();
        }
        updateFavoriteIcon();
    }

    /**
     * Needs the menu inflated in onCreate; the icon follows the product's favorite flag.
     */
    private void updateFavoriteIcon() {
        if (viewModel.getProduct().isFavorite()) {
            getToolbar().getMenu().findItem(R.id.mi_favourite).setIcon(R.drawable.ic_favorites);
        } else {
            getToolbar().getMenu().findItem(R.id.mi_favourite).setIcon(R.drawable.ic_auto_tint_icon);
        }
    }

    /**
     * When liked is false, the removal alert shows; when it is true, an action alert with request
     * code 10 shows, whose tap opens the favorites screen.
     */
    private void onFavoriteUpdated(String msg, boolean liked) {
        if (!liked) {
            AlertHelper.showRemovedFavoriteAlert(this);
        } else {
            showFavoriteAlert(session.isGold(), 10);
        }
    }

    /**
     * Only reqCode 10 makes the alert's click open FavoriteActivity; any other code leaves the
     * click with no effect.
     */
    private void showFavoriteAlert(boolean marketType, int reqCode) {
        AlertHelper.showActionAlert(this, marketType, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reqCode == 10) {
                    startActivity(FavoriteActivity.createIntent(activity));
                }
            }
        });
    }

    /**
     * Gold sessions allow 0 to 1000 and others use the product's own min and max. The watchers are
     * added before the initial setText so that text also runs through them. The field starts with
     * the in-cart count, or else the initial quantity extra, or else 1. For example, 3 already in
     * the cart prefills "3" and relabels the add button.
     */
    void setupQuantityInput() {
        if (session.isGold()) {
            binding.quantityInput.addTextChangedListener(new RangeTextWatcher(binding.quantityInput, 0, 1000));
        } else {
            binding.quantityInput.addTextChangedListener(new RangeTextWatcher(binding.quantityInput, viewModel.getProduct().getMinQuantity(), viewModel.getProduct().getMaxQuantity()));
        }
        binding.quantityInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text or text with non-digits disables the add button. A valid 0 with
                // nothing in the cart shows the details panel.
                int existingQuantity = viewModel.getProduct().getInCount(session.isGold());
                if (isInvalidQuantity(s)) {
                    binding.addButton.setEnabled(false);
                } else {
                    binding.addButton.setEnabled(true);
                }
                if (!isInvalidQuantity(s) && Integer.parseInt(s.toString()) == 0 && existingQuantity == 0) {
                    viewModel.setShowDetails(true);
                }
                // count is the number of characters inserted, so a pure deletion such as a
                // backspace skips the label refresh.
                if (count > 0) {
                    if (!isInvalidQuantity(s)) {
                        updateAddButton();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // updateAddButton parses the field, so it is called here only after the field holds a
        // valid number.
        if (viewModel.getProduct().getInCount(session.isGold()) > 0) {
            binding.quantityInput.setText(String.valueOf(viewModel.getProduct().getInCount(session.isGold())));
            updateAddButton();
        } else if (viewModel.getMaxQuantity() != -1) {
            binding.quantityInput.setText(String.valueOf(viewModel.getMaxQuantity()));
            viewModel.setMaxQuantity(0);
        } else {
            binding.quantityInput.setText(String.valueOf(1));
        }
    }

    /**
     * Each related card is a fraction of the screen width: half on normal screens and a quarter
     * when isLarge is set, so a 1080 px wide screen gives 540 px or 270 px.
     */
    private void setupRelatedProducts() {
        binding.relatedList.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        int proportion = 2;
        if (getResources().getBoolean(R.bool.isLarge)) {
            proportion = 4;
        }
        relatedAdapter = new RelatedProductsAdapter(new ArrayList<>(), true, DisplayUtils.getScreenWidth(this) / proportion);
        relatedAdapter.setItemClickListener(this);
        relatedAdapter.setActionListener(this);
        relatedAdapter.setCurrency(session.getCurrency());
        binding.relatedList.recyclerView.setAdapter(relatedAdapter);
    }

    /**
     * Columns follow the number of prices: 0 or 1 gives 1; 2 or 4 gives 2; 3, 5 or 6 gives 3,
     * because 6 is a multiple of 3 and fails hasEvenPriceCount.
     */
    private void setupPrices() {
        int columnCount;
        if (hasSinglePrice()) {
            columnCount = 1;
        } else if (hasEvenPriceCount()) {
            columnCount = 2;
        } else {
            columnCount = 3;
        }
        binding.variantList.setLayoutManager(new GridLayoutManager(activity, columnCount));
        pricesAdapter = new PricesAdapter(viewModel.getProduct().getPrices());
        pricesAdapter.setCurrency(session.getCurrency());
        pricesAdapter.setProduct(viewModel.getProduct());
        pricesAdapter.setPriceType(hasSinglePrice() ? PricesAdapter.PriceType.Single
                : hasEvenPriceCount() ? PricesAdapter.PriceType.Double : PricesAdapter.PriceType.Triple);
        binding.variantList.setNestedScrollingEnabled(false);
        binding.variantList.setAdapter(pricesAdapter);
    }

    /**
     * A null bundle list is treated as an empty list of size 0, and invalidateAll makes the
     * binding re-evaluate after the adapter is attached.
     */
    private void setupBundleProducts() {
        binding.relatedRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        specsAdapter = new BundleProductAdapter(binding.relatedRecyclerView, viewModel.getProduct(), viewModel.getProduct().getBundleProducts() == null ? new ArrayList<>() : viewModel.getProduct().getBundleProducts(), session.getCurrency(), session.isGold());
        specsAdapter.setSize(viewModel.getProduct().getBundleProducts() == null ? 0 : viewModel.getProduct().getBundleProducts().size());
        binding.relatedRecyclerView.setNestedScrollingEnabled(false);
        binding.relatedRecyclerView.setAdapter(specsAdapter);
        binding.relatedRecyclerView.addItemDecoration(new DividerDecoration(getResources()));
        binding.invalidateAll();
    }

    /**
     * A video entry is added only when there is a video link. It is marked enabled, which
     * openImageViewer relies on, and visible when hasVideo() is true. The seek observer is
     * attached only in this case.
     */
    private void buildMediaItems() {
        if (product != null && product.getVideoLink() != null) {
            ProductViewState video = new ProductViewState();
            video.setLabel(product.getVideoLink());
            video.setEnabled(true);
            video.setVisible(this.product.hasVideo());
            observeSeekPosition();
            imageItems.add(video);
        }
        for (String source : getImageUrls()) {
            ProductViewState item = new ProductViewState();
            item.setLabel(source);
            imageItems.add(item);
        }
    }

    /**
     * Both zero prices and one price count as single.
     */
    private boolean hasSinglePrice() {
        return viewModel.getProduct().getPrices().size() <= 1;
    }

    /**
     * True only for counts that are even and not multiples of 3, such as 2, 4 or 8.
     */
    private boolean hasEvenPriceCount() {
        return viewModel.getProduct().getPrices().size() % 2 == 0 && viewModel.getProduct().getPrices().size() % 3 != 0;
    }

    /**
     * Index 0 is posted and recorded as selected before the observer is attached, so
     * clearSelectedThumbnail has a valid index the first time.
     */
    private void setupThumbnails() {
        thumbnailAdapter = new ThumbnailAdapter(binding.thumbnailList, imageItems);
        thumbnailAdapter.setItemClickListener(this);
        binding.thumbnailList.setAdapter(thumbnailAdapter);
        viewModel.postQuantity(0);
        viewModel.setSelectedIndex(0);
        observeSelectedMedia();
    }

    /**
     * When there is a video link, hasVideo() picks the player: false gives an ExoPlayer and true
     * gives a YouTube listener. The page callback registered here is removed in onDestroy, and the
     * margin transformer puts a 50 px gap between pages.
     */
    private void setupMediaPager() {
        imagePagerAdapter = new ProductMediaAdapter(imageItems);
        imagePagerAdapter.setItemClickListener(this);
        if (product.getVideoLink() != null) {
            if (!product.hasVideo()) {
                setupExoPlayer();
            } else {
                prepareVideoListener();
                imagePagerAdapter.setVideoSource(playerCallback);
            }
        }
        imagePagerAdapter.setAutoPlay(product.hasVideo());
        binding.imagePager.setAdapter(imagePagerAdapter);
        binding.imagePager.registerOnPageChangeCallback(pageChangeCallback);
        MarginPageTransformer transformer = new MarginPageTransformer(50);
        CompositePageTransformer pageTransform = new CompositePageTransformer();
        pageTransform.addTransformer(transformer);
        binding.imagePager.setPageTransformer(pageTransform);
    }

    /**
     * The video id is extracted once; onReady stores the controller so pause and seek can reach
     * it, and adds the tracker so the current second can be read.
     */
    private void prepareVideoListener() {
        progressTracker = new YouTubePlayerTracker();
        final String videoId = ValidationUtils.extractYoutubeId(product.getVideoLink());
        playerCallback = new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer controller) {
                videoPlayer = controller;
                controller.loadVideo(videoId, volume);
                controller.addListener(progressTracker);
            }
        };
    }

    /**
     * Needs imagePagerAdapter to exist already, which setupMediaPager ensures; releasePlayer frees
     * this player.
     */
    private void setupExoPlayer() {
        player = new ExoPlayer.Builder(activity).build();
        imagePagerAdapter.setPlayer(player);
    }

    /**
     * Seeks whichever player exists, preferring YouTube. The posted value is in seconds for
     * YouTube, from the tracker, and in milliseconds for ExoPlayer, from getCurrentPosition, which
     * matches what each seekTo expects.
     */
    private void observeSeekPosition() {
        viewModel.getUserIdData().observe(this, seekTo -> {
            if (videoPlayer != null) {
                videoPlayer.seekTo(seekTo);
            } else {
                if (player != null) {
                    player.seekTo(seekTo);
                }
            }
        });
    }

    /**
     * A negative index or an empty adapter is ignored. The old highlight is cleared using the
     * stored index before the new index is stored, because reversing the order would clear the new
     * item. Switching media pauses an ExoPlayer that is playing.
     */
    private void observeSelectedMedia() {
        viewModel.getQuantityData().observe(this, index -> {
            if (index >= 0 && thumbnailAdapter.getItemCount() > 0) {
                clearSelectedThumbnail();
                thumbnailAdapter.getItem(index).setExpanded(true);
                viewModel.setSelectedIndex(index);
                viewModel.setSortOrder(index);
                thumbnailAdapter.notifyItemChanged(index);
                if (player != null && player.isPlaying()) {
                    player.pause();
                }
            }
        });
    }

    /**
     * A null review list shows the empty alert, while a non-null list opens the reviews screen
     * even if it is empty.
     */
    private void openReviews() {
        if (viewModel.getProduct().getReviews() == null) {
            AlertHelper.showEmptyAlert(this);
        } else {
            startActivity(ReviewsActivity.newIntent(activity, viewModel.getProduct()));
        }
    }

    private void shareProduct() {
        String image = null;
        // The preview image is the first image's webp or thumbnail, and it stays null when there
        // are no images.
        if (product.getImages() != null && !product.getImages().isEmpty()) {
            ProductImage img = product.getImages().get(0);
            image = img.getWebpOrThumbnail();
        }
        String description = getString(R.string.dynamic_link_description);
        ShareLinkHelper.shareDynamicLink(this, product.getName(), description, image,
                DynamicLink.Type.PRODUCT.query + String.valueOf(product.getId()));
    }

    /**
     * Finishes with the product, the original position, a cart quantity taken from getUserId for
     * gold sessions and getUserQuota otherwise, and the quantity. The name is added only when the
     * id is not -1, and extra_product_home is echoed back.
     */
    private void returnResult(Product product, int quantity) {
        Intent data = new Intent();
        data.putExtra("extra_product", product);
        data.putExtra("extra_position", getIntent().getIntExtra("extra_position", -1));
        if (session.isGold()) {
            data.putExtra("extra_cart_quantity", viewModel.getUserId());
        } else {
            data.putExtra("extra_cart_quantity", viewModel.getUserQuota());
        }
        data.putExtra("extra_quantity", quantity);
        if (product.getId() != -1) {
            data.putExtra("extra_product_name", product.getName());
        }
        data.putExtra("extra_product_home", getIntent().getSerializableExtra("extra_product_home"));

        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Non-gold products with no prices show the not-for-sale alert. Invalid text counts as 0. At 0
     * the minus button stops being clickable and the field is set to "0"; otherwise "3" becomes
     * "2". Setting the text runs the quantity watchers.
     */
    private void decreaseQuantity() {
        if (!session.isGold() && viewModel.getProduct().getPrices().size() == 0) {
            AlertHelper.showNotForSaleAlert(this, session.isGold());
            return;
        }
        int quantity;
        if (!isInvalidQuantity(binding.quantityInput.getText())) {
            quantity = Integer.parseInt(binding.quantityInput.getText().toString());
        } else {
            quantity = 0;
        }
        if (quantity == 0) {
            binding.minusButton.setClickable(false);
        } else {
            binding.minusButton.setClickable(true);
            quantity--;
        }
        binding.quantityInput.setText(String.valueOf(quantity));

    }

    /**
     * isDigitsOnly treats empty text as true, so the isEmpty check is needed; a sign such as "-"
     * also makes the text invalid.
     */
    private boolean isInvalidQuantity(CharSequence s) {
        return TextUtils.isEmpty(s) || !TextUtils.isDigitsOnly(s);
    }

    /**
     * Uses the index stored by observeSelectedMedia and skips when it is negative.
     */
    private void clearSelectedThumbnail() {
        int index = viewModel.getSelectedIndex();
        if (index >= 0) {
            thumbnailAdapter.getItem(index).setExpanded(false);
            thumbnailAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Non-gold sessions are capped first by the max ordered quantity, where 0 means no cap, and
     * then by stock. For example, with a max of 5 and text "5", an alert shows 5 and nothing
     * changes. Gold sessions skip both caps.
     */
    private void increaseQuantity() {
        if (!session.isGold() && viewModel.getProduct().getPrices().size() == 0) {
            AlertHelper.showNotForSaleAlert(this, session.isGold());
            return;
        }
        int quantity;
        if (!isInvalidQuantity(binding.quantityInput.getText())) {
            quantity = Integer.parseInt(binding.quantityInput.getText().toString());
        } else {
            quantity = 0;
        }
        if (viewModel.getProduct().getMaxOrderedQuantity() != 0 && quantity >= viewModel.getProduct().getMaxOrderedQuantity() && !session.isGold()) {
            AlertHelper.showIconAlert(this, viewModel.getProduct().getMaxOrderedQuantity(), true);
        } else if (quantity >= viewModel.getProduct().getStock() && !session.isGold()) {
            AlertHelper.showIconAlert(this, viewModel.getProduct().getAvailableStock(), false);
        } else {
            quantity++;
            binding.minusButton.setClickable(true);
            binding.quantityInput.setText(String.valueOf(quantity));
        }
    }

    /**
     * Callers pass 0 when the product is already in a list and 1 otherwise, and
     * buildUserListProducts receives that value. On success, a screen opened with a list id
     * finishes with a result; otherwise a sticky alert shows and the screen stays open.
     */
    private void updateUserList(int listId) {
        viewModel.submitUserLists(viewModel.buildUserListProducts(viewModel.getProduct(), listId)).observe(this, resource -> {
            if (resource.isSuccess()) {
                if (viewModel.getListId() != -1) {
                    Intent intent = new Intent();
                    // Reports the flipped in-list state; the product's own flag is not changed
                    // here, and the cart quantity field carries the original position.
                    intent.putExtra("extra_in_list", !viewModel.getProduct().isInList());
                    intent.putExtra("extra_product", viewModel.getProduct());
                    intent.putExtra("extra_position", viewModel.getCartQuantity());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    AlertHelper.showStickyAlert(this, session.isGold());
                }
            } else {
                ErrorDialogs.handleError(this, resource.getError());
            }
        });
    }

    /**
     * position is a pager index. getMediaUrls builds a new list, so removing the video URL leaves
     * imageItems untouched. With a video and three images, tapping pager index 2 opens viewer
     * index 1.
     */
    private void openImageViewer(View view, int position) {
        ArrayList<String> images = new ArrayList<>();
        ArrayList<String> urls = getMediaUrls();
        // The first media item is the video, which the image viewer does not show
        if (imageItems.get(0).isEnabled()) {
            urls.remove(0);
            position -= 1;
        }
        new ImageViewer.Builder<>(activity, urls, (imageView, imageUrl) -> {
            loadViewerImage(imageView, imageUrl);
        })
                .setPosition(position)
                .setBackgroundColor(ContextCompat.getColor(activity, R.color.quantum_white_100))
                .setTransitionView((ImageView) view)
                .setSwipeEnabled(false)
                .setPadding(R.dimen.medium)
                .setOnPageChangeListener(newPosition -> {
                    onViewerPageChanged(newPosition);
                })
                .build();
    }

    /**
     * Caches originals and transformed images on disk, and uses the view's current drawable, if it
     * has one, as the placeholder.
     */
    private void loadViewerImage(ImageView imageView, String url) {
        BaseRequestOptions<?> options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        Drawable placeholder = imageView.getDrawable();
        if (placeholder != null) {
            options = options.placeholder(placeholder);
        }
        Glide.with(activity).load(url).apply(options).into(imageView);
    }

    /**
     * Undoes the shift made in openImageViewer by keying on the video link, which buildMediaItems
     * ties to the video entry; for example, viewer page 1 maps to pager page 2.
     */
    private void onViewerPageChanged(int position) {
        if (product.getVideoLink() != null) {
            viewModel.postQuantity(position + 1);
            binding.imagePager.setCurrentItem(position + 1);
        } else {
            viewModel.postQuantity(position);
            binding.imagePager.setCurrentItem(position);
        }
    }

    /**
     * Each pager selection posts the index and scrolls the thumbnail strip to it.
     */
    ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            viewModel.postQuantity(position);
            binding.thumbnailList.smoothScrollToPosition(position);
        }
    };

    /**
     * Moving the pager also fires pageChangeCallback, which posts the same index again.
     */
    private void selectMedia(int position) {
        viewModel.postQuantity(position);
        binding.imagePager.setCurrentItem(position);
    }

    /**
     * The icon and the local flag change before the server call in saveFavorite, and an analytics
     * event is logged for each direction.
     */
    private void toggleFavorite() {
        if (viewModel.getProduct() != null && !viewModel.getProduct().isFavorite()) {
            getToolbar().getMenu().findItem(R.id.mi_favourite).setIcon(R.drawable.ic_favorites);
            viewModel.getProduct().setFavorite(true);
            saveFavorite(viewModel.getProduct().getId(), viewModel.getProduct().isFavorite());
            AnalyticsTracker.trackEvent(activity, AnalyticsEnum.ADD_TO_FAVORITE, null);
        } else if (viewModel.getProduct() != null) {
            getToolbar().getMenu().findItem(R.id.mi_favourite).setIcon(R.drawable.ic_auto_tint_icon);
            viewModel.getProduct().setFavorite(false);
            saveFavorite(viewModel.getProduct().getId(), viewModel.getProduct().isFavorite());
            AnalyticsTracker.trackEvent(activity, AnalyticsEnum.REMOVE_FROM_FAVORITE, null);
        }
    }

    /**
     * Callers make sure the field holds digits before this parse. The background is reset first,
     * then one case is chosen: out of stock; nothing in the cart, where minus is disabled at 1; a
     * field equal to the cart count, labelled "in cart", or "add" when there are no prices; a
     * field of 0, labelled "remove"; or anything else, labelled "update". With 3 in the cart, "3"
     * gives "in cart", "5" gives "update" and "0" gives "remove".
     */
    private void updateAddButton() {
        int inCartCount = viewModel.getProduct().getInCount(session.isGold());
        int currentQuantity = Integer.parseInt(getViewText(binding.quantityInput));
        binding.addButton.setBackgroundResource(R.drawable.bg_new_button);
        if (!viewModel.getProduct().isInStock()) {
            viewModel.setShowDetails(true);
            binding.addButton.setBackgroundResource(R.drawable.bg_out_of_stock);
            binding.addButton.setText(getString(R.string.out_of_stock));
        } else if (inCartCount == 0) {
            binding.addButton.setText(session.isGold() ? getString(R.string.add_to_bid)
                    : getString(R.string.add_to_cart));
            if (currentQuantity == 1) {
                binding.minusButton.setEnabled(false);
            } else {
                binding.minusButton.setEnabled(true);
            }
        } else if (inCartCount == currentQuantity) {
            if (viewModel.getProduct().getPrices().size() == 0) {
                binding.addButton.setText(session.isGold() ? getString(R.string.add_to_bid)
                        : getString(R.string.add_to_cart));
            } else {
                viewModel.setShowDetails(true);
                binding.addButton.setText(session.isGold() ? getString(R.string.in_bid)
                        : getString(R.string.in_cart));
            }
        } else if (currentQuantity == 0) {
            viewModel.setShowDetails(false);
            binding.addButton.setBackgroundResource(R.drawable.bg_remove_item);
            binding.addButton.setText(R.string.remove_item);
        } else {
            if (inCartCount > 0) {
                viewModel.setShowDetails(false);
                binding.addButton.setText(R.string.update_cart);
            }
        }
    }

    /**
     * Returns an empty list when there is no product or no image list.
     */
    public ArrayList<String> getImageUrls() {
        ArrayList<String> urls = new ArrayList<>();
        if (product != null && product.getImages() != null) {
            for (ProductImage image : product.getImages()) {
                urls.add(image.getWebpOrThumbnail());
            }
        }
        return urls;
    }

    /**
     * Returns the labels in imageItems order, so the video link comes first when there is one.
     */
    public ArrayList<String> getMediaUrls() {
        ArrayList<String> urls = new ArrayList<>();
        for (ProductViewState item : imageItems) {
            urls.add(item.getLabel());
        }
        return urls;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_product_details;
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 26: a related product's details screen, 36: the lists screen
        if (requestCode == 26 && resultCode == RESULT_OK) {
            if (data != null) {
                // The returned position indexes the related adapter. The in-count is copied in,
                // and setInProgress(true) lets onBackPressed return a result.
                int position = data.getIntExtra("extra_position", -1);
                if (position > -1) {
                    int quantity = data.getIntExtra("extra_quantity", 0);
                    Product product = relatedAdapter.getItem(position);
                    product.setInCount(session.isGold(), quantity);
                    relatedAdapter.notifyItemChanged(position);
                    viewModel.setInProgress(true);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 36) {
            if (data != null) {
                // A null list is still stored, but only a non-null one triggers updateUserList(1).
                ListItem selectedList = data.getParcelableExtra("extra_user_list");
                viewModel.setListItem(selectedList);
                if (selectedList != null) {
                    updateUserList(1);
                }
            }
        }
    }

    /**
     * Order matters: open sheets are dismissed first, then a product chosen through action 56
     * returns its quantity, then a pending related-cart change returns the cart quantity, then
     * extra_product_home is echoed, and only then does the default back run.
     */
    @Override
    public void onBackPressed() {
        if (variantDialog != null && variantDialog.isShown()) {
            variantDialog.dismiss();
        } else if (bulkDialog != null && bulkDialog.isShown()) {
            bulkDialog.dismiss();
        } else if (viewModel.isEnabled() && viewModel.getSelectedProduct() != null) {
            // Empty or non-digit text returns the amount already in the cart.
            int quantity = isInvalidQuantity(binding.quantityInput.getText())
                    ? viewModel.getSelectedProduct().getInCount(session.isGold())
                    : Integer.parseInt(binding.quantityInput.getText().toString());
            returnResult(viewModel.getSelectedProduct(), quantity);
        } else if (viewModel.isInProgress()) {
            Intent data = new Intent();
            data.putExtra("extra_cart_quantity", viewModel.getUserQuota());
            data.putExtra("extra_product", viewModel.getProduct());
            data.putExtra("extra_product_name", viewModel.getProduct().getName());
            data.putExtra("extra_product_home", getIntent().getSerializableExtra("extra_product_home"));
            setResult(RESULT_OK, data);
            finish();
        } else if (getIntent().hasExtra("extra_product_home")) {
            Intent data = new Intent();
            data.putExtra("extra_product_home", getIntent().getSerializableExtra("extra_product_home"));
            setResult(RESULT_OK, data);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onAction(int actionId, Object data) {
        // The pair holds the quantity text first and the product second. addToCart with goBack
        // false keeps the screen open, and setEnabled(true) lets a later back press return a
        // result.
        if (actionId == 56) {
            // Carries the chosen quantity and product
            viewModel.setEnabled(true);
            Pair pair = (Pair) data;
            binding.quantityInput.setText((CharSequence) pair.first);
            AnalyticsTracker.trackEvent(activity, AnalyticsEnum.USER_CLICKED_ADD_TO_CART, null);
            addToCart((Product) pair.second, false);
        } else if (actionId == R.id.minus) {
            decreaseQuantity();
        } else if (actionId == R.id.plus) {
            increaseQuantity();
        }
    }

    /**
     * The if chain and the switch test different ids, so at most one branch runs for a click.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (view.getId() == R.id.fullscreen_button) {
            // The YouTube position is posted in seconds from the tracker; the ExoPlayer branch
            // below posts milliseconds and pauses after the fragment is added.
            viewModel.postUserId((long) progressTracker.getCurrentSecond());
            openFullscreenVideo();
        } else if (view.getId() == R.id.exo_fullscreen_button) {
            viewModel.postUserId(player.getCurrentPosition());
            openFullscreenVideo();
            player.pause();
        } else if (view.getId() == R.id.related_item_container) {
            // Opens the related product with this screen's list id and no initial quantity;
            // request code 26 brings its quantity back through onActivityResult.
            Intent intent = newIntent(activity, relatedAdapter.getItem(position), position, false, viewModel.getListId());
            intent.putExtra("extra_position", position);
            startActivityForResult(intent, 26);
        }
        switch (view.getId()) {
            case R.id.rl_thumbnail:
                selectMedia(position);
                break;
            case R.id.image:
                openImageViewer(view, position);
                break;
        }
    }

    /**
     * A quick add of one unit to a related product. The count goes up locally before the request,
     * and the adapter row is refreshed only on success.
     */
    @Override
    public void onItemAction(View view, int position) {
        if (view.getId() == R.id.related_item_container) {
            Product product = relatedAdapter.getItem(position);
            if (product.isProduct()) {
                // Gold sessions check only the in-stock flag. Others also need available stock for
                // the new count: with 2 available and 2 already counted, 3 is over the limit and
                // the alert shows instead.
                if (session.isGold() && product.isInStock()) {
                    product.setInCount(session.isGold(), product.getInCount(session.isGold()) + 1);
                    viewModel.adjustQuantity(+1);
                    viewModel.loadPrices(product.getId(), product.getInCount(session.isGold())).observe(this, resource -> {
                        if (resource.isSuccess()) {
                            relatedAdapter.setItem(position, product);
                            viewModel.setInProgress(true);
                        }
                    });
                } else {
                    if (product.isInStock() && product.getAvailableStock() >= (product.getInCount(session.isGold()) + 1)) {
                        product.setInCount(session.isGold(), product.getInCount(session.isGold()) + 1);
                        viewModel.adjustQuantity(+1);
                        viewModel.loadPrices(product.getId(), product.getInCount(session.isGold())).observe(this, resource -> {
                            if (resource.isSuccess()) {
                                relatedAdapter.setItem(position, product);
                                viewModel.setInProgress(true);
                            }
                        });
                    } else {
                        AlertHelper.showLoadingAlert(this);
                    }
                }
            } else {
                product.isInquiry();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_btn:
                AnalyticsTracker.trackEvent(activity, AnalyticsEnum.USER_CLICKED_ADD_TO_CART, null);
                // goBack true makes a successful add finish through returnResult.
                addToCart(viewModel.getProduct(), true);
                break;
            case R.id.seller_container:
                startActivity(SupplierActivity.newIntent(activity, viewModel.getProduct().getSupplier()));
                break;
            case R.id.button:
                startActivity(BulkActivity.class);
                break;
            case R.id.button_view_options:
                showOptionsSheet(false);
                break;
            case R.id.get_bulk_quote:
                // Plus members see the options sheet when the product has size or color children
                // and the bulk sheet otherwise; other users get the join dialog only once a user
                // has loaded.
                if (session.isPlusEnabled()) {
                    if (viewModel.getProduct().hasSizeColorChildren()) {
                        showOptionsSheet(true);
                    } else {
                        bulkDialog = BulkQuoteSheet.newInstance(viewModel.getProduct());
                        bulkDialog.show(fragmentManager, BulkQuoteSheet.class.getSimpleName());
                    }
                } else {
                    if (viewModel.getUser().getValue() != null) {
                        HubFragment.showJoinPlusDialog(this, viewModel.getUser().getValue().getId());
                    }
                }
                break;
            case R.id.inquire_btn:
                startActivity(RequestQuotationActivity.createIntent(activity, viewModel.getProduct()));
                break;
            case R.id.add_remove_list:
                // Passes 0 to take the product out of a list and 1 to add it.
                if (viewModel.getProduct().isInList()) {
                    updateUserList(0);
                } else {
                    updateUserList(1);
                }
                break;
            case R.id.reviews_container:
                openReviews();
                break;
            case R.id.minus:
                decreaseQuantity();
                break;
            case R.id.plus:
                increaseQuantity();
                break;
            case R.id.call_supplier_btn:
                // The supplier's phone number is only shown in a long toast.
                showLongToast(viewModel.getProduct().getSupplier().getPhoneNumber());
                break;
        }
    }

    /**
     * Builds the sheet from the loaded product and stores it for onBackPressed and addToCart.
     */
    private void showOptionsSheet(boolean hasChildren) {
        variantDialog = SizeColorSelectFragment.newInstanceWithOptions(product, hasChildren, false, true);
        variantDialog.show(fragmentManager, null);
    }

    /**
     * The fragment goes on the back stack so back removes it, and the inline player is paused
     * before the commit.
     */
    public void openFullscreenVideo() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_video, VideoPlayerFragment.newInstanceFromProduct(product));
        transaction.addToBackStack(VideoPlayerFragment.class.getSimpleName());
        if (videoPlayer != null) {
            videoPlayer.pause();
        } else {
            if (player != null) {
                player.pause();
            }
        }
        transaction.commit();
    }

    /**
     * Pauses YouTube when its controller exists and otherwise the ExoPlayer, if any.
     */
    @Override
    protected void onPause() {
        if (videoPlayer != null) {
            videoPlayer.pause();
        } else {
            if (player != null) {
                player.pause();
            }
        }
        super.onPause();
    }

    private void loadProduct() {
        viewModel.setSelectable(true);
        // When an id extra was given it is used directly, so getProduct() is called only when the
        // product extra was passed, which onCreate guarantees in that case. setSelectable is true
        // while the request runs and false after success.
        viewModel.loadProduct(viewModel.getMinQuantity() == -1 ? viewModel.getProduct().getId() : viewModel.getMinQuantity()).observe(this, resource -> {
            if (resource.isSuccess()) {
                viewModel.setSelectable(false);
                this.product = resource.getData();
                viewModel.setProduct(product);
                ValidationUtils.setExpandableText((TextView) findViewById(R.id.description), product.getDescription());
                setupBundleProducts();
                setupMediaPager();
                init();
                binding.executePendingBindings();

                // The related section and the reviews section are shown only for non-empty lists,
                // so openReviews can still see a null list.
                if (resource.getData().getRelated() != null && resource.getData().getRelated().size() > 0) {
                    appSession.show(findViewById(R.id.related_container));
                    relatedAdapter.setItems(resource.getData().getRelated());
                }
                if (resource.getData().getReviews() != null && resource.getData().getReviews().size() > 0) {
                    viewModel.getProduct().setReviews(resource.getData().getReviews());
                    appSession.show(binding.progressBinding.getRoot());
                }
            } else {
                ErrorDialogs.handleError(this, resource.getError());
            }
        });
    }

    /**
     * Sends the id and the new flag; success reports the added or removed message and failure
     * opens the error dialog.
     */
    private void saveFavorite(int productId, boolean fav) {
        viewModel.loadAvailability(productId, fav).observe(this, resource -> {
            if (resource.isSuccess()) {
                if (fav) {
                    onFavoriteUpdated(getString(R.string.added_to_favorite), true);
                } else {
                    onFavoriteUpdated(getString(R.string.removed_from_favorite), false);
                }
            } else {
                ErrorDialogs.handleError(this, resource.getError());
            }
        });
    }

    private void addToCart(final Product product, final boolean goBack) {
        if (!session.isGold() && product.getPrices().size() == 0) {
            AlertHelper.showNotForSaleAlert(this, session.isGold());
            return;
        }

        // Empty text does nothing. Non-empty text is parsed, and the digits-only filter from init
        // limits what the field can hold.
        if (binding.quantityInput.getText() != null && binding.quantityInput.getText().length() != 0) {
            int quantity = Integer.parseInt(binding.quantityInput.getText().toString());
            int previousQuantity = product.getInCount(session.isGold());
            viewModel.loadPrices(product.getId(), quantity).observe(this, new Observer<Resource<String>>() {
                @Override
                public void onChanged(Resource<String> resource) {
                    if (resource.isSuccess()) {
                        product.setInCount(session.isGold(), quantity);
                        // The cart total moves by the difference: from 2 to 5 adds 3, and from 2
                        // to 0 subtracts 2.
                        viewModel.adjustQuantity(+(quantity - previousQuantity));
                        if (goBack) {
                            returnResult(product, quantity);
                        } else {
                            AlertHelper.showTimedAlert(ProductDetailsActivity.this, product.getName(), session.isGold());
                            if (variantDialog != null && variantDialog.isShown()) {
                                variantDialog.updateButtonState();
                            }
                        }
                    } else {
                        // On failure the previous count is kept, and an
                        // error dialog shows.
                        int q = previousQuantity;
                        product.setInCount(session.isGold(), q);
                        ErrorDialogs.showErrorDialog(ProductDetailsActivity.this, resource.getError().getLocalizedMessage(), "");
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the callback registered in setupMediaPager and releases the ExoPlayer before the
        // base teardown.
        binding.imagePager.unregisterOnPageChangeCallback(pageChangeCallback);
        releasePlayer();
        super.onDestroy();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.mi_add_to_list:
                // The lists screen answers under request code 36, which onActivityResult handles.
                startActivityForResult(ListsActivity.createIntent(activity, 45), 36);
                break;
            case R.id.mi_share:
                // Sharing needs a product; without one the handler returns false and skips super.
                if (product == null) {
                    return false;
                }
                shareProduct();
                break;
            case R.id.mi_favourite:
                toggleFavorite();
                break;
        }
        return super.onMenuItemClick(item);
    }

    /**
     * Nulling the field makes the later null checks skip the released player.
     */
    public void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    protected void onStop() {
        // Detaches the YouTube callback and drops both references, so later pause and seek calls
        // go to the ExoPlayer path. The ExoPlayer is only paused here and is released in
        // onDestroy.
        if (videoPlayer != null) {
            videoPlayer.removeListener(playerCallback);
            playerCallback = null;
            videoPlayer = null;
        }
        if (player != null) {
            player.pause();
        }
        super.onStop();
    }
}
