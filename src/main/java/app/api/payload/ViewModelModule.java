package app.api.payload;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import account.AccountViewModel;
import account.AccountViewModelFactory;

import animation.AnimationModel;
import animation.AnimationModelFactory;

import app.network2.ApiManager;

import app.article.ArticleListViewModel;
import app.article.ArticleListViewModelFactory;

import app.bnpl.BnplIdViewModelFactory;
import app.bnpl.BnplViewModelFactory;

import card.CardViewModel;
import card.CardViewModelFactory;

import cart.CartItem;
import cart.CartItemFactory;
import cart.SearchState;
import cart.SearchStateFactory;

import checkout.CheckoutViewModel;
import checkout.CheckoutViewModelFactory;
import checkout.OrderStatusViewModel;

import clinic.ClinicViewModel;
import clinic.ClinicViewModel2;
import clinic.ClinicViewModel2Factory;
import clinic.ClinicViewModelFactory;

import app.viewmodel3.EventViewModel;

import filter.FilterStore;
import filter.FilterStoreFactory;

import app.viewmodel.detail.FormViewModel;

import home.HomeSectionViewModel;
import home.HomeSectionViewModelFactory;
import home.HomeViewModel;
import home.HomeViewModelFactory;

import app.viewmodel.detail.InquiryViewModel;

import item.ItemViewModel;
import item.ItemViewModelFactory;

import me.codeline.toothpick.data.model.lists.ListItem;

import app.viewmodel.form.CategoryListViewModel;
import app.viewmodel.form.CategoryListViewModelFactory;
import app.viewmodel.form.SelectionViewModel;
import app.viewmodel.form.SelectionViewModelFactory;
import app.viewmodel.form.UserListDetailViewModel;
import app.viewmodel.form.UserListDetailViewModelFactory;
import app.viewmodel.form.UserListViewModel;
import app.viewmodel.form.UserListViewModelFactory;

import onboarding.OnBoardingItem;

import orders.OrdersFragmentViewModelFactory;
import orders.ProductDetailViewModel;
import orders.ProductDetailViewModelFactory;
import orders.SearchViewModel;
import orders.SearchViewModelFactory;

import product.ProductCategoryViewModel;
import product.ProductCategoryViewModelFactory;
import product.ProductInquiryViewModel;
import product.ProductInquiryViewModelFactory;
import app.viewmodel4.ProductListViewModel;
import app.viewmodel4.ProductListViewModelFactory;
import product.ProductOfferViewModel;
import product.ProductOfferViewModelFactory;
import product.ProductPageViewModel;
import product.ProductPageViewModelFactory;
import product.ProductSearchViewModel;
import product.ProductSearchViewModelFactory;
import app.viewmodel.detail.ProductViewModel;
import app.viewmodel.detail.ProductViewModelFactory;

import app.viewmodel2.ProductFilterViewModel;
import productfilter.ProductFilterViewModelFactory;

import refresh.RefreshViewModel;
import refresh.RefreshViewModelFactory;

import remote.AccountRemoteSource;
import remote.ArticleRemoteSource;
import remote.BidRemoteSource;
import remote.BrandRemoteSource;
import remote.BulkRemoteSource;
import remote.CartRemoteSource;
import remote.CategoryRemoteSource;
import remote.ClinicRemoteSource;
import remote.EventRemoteSource;
import remote.HomeRemoteSource;
import remote.ListRemoteSource;
import remote.NotificationRemoteSource;
import remote.OrderRemoteSource;
import remote.PaymentRemoteSource;
import remote.ProductRemoteSource;
import remote.ProfileRemoteSource;
import app.network.PromoCodeRemoteSource;
import app.network.SearchRemoteSource;
import app.network.SupplierRemoteSource;
import app.network.TicketRemoteSource;

import app.repository.AccountRepository;
import app.repository.ArticleRepository;
import app.repository.BidRepository;
import app.repository.BrandRepository;
import app.repository.BulkRepository;
import app.repository.CartRepository;
import repository.CategoryRepository;
import app.repository.ClinicRepository;
import app.repository.EventRepository;
import app.repository.HomeRepository;
import repository.ListRepository;
import repository.NotificationRepository;
import app.repository.OrderRepository;
import repository.PaymentRepository;
import app.repository.ProductRepository;
import repository.ProfileRepository;
import app.repository.PromoCodeRepository;
import app.repository.SearchRepository;
import app.repository.SupplierRepository;
import app.repository.TicketRepository;

import request.RequestDetailViewModel;
import request.RequestDetailViewModelFactory;
import app.viewmodel.detail.RequestResultViewModel;
import app.viewmodel.detail.RequestResultViewModelFactory;
import request.RequestViewModel;
import request.RequestViewModelFactory;

import app.viewmodel.detail.ReviewViewModel;
import app.viewmodel.detail.ReviewViewModelFactory;

import schedule.ScheduleViewModel;
import app.viewmodel3.ScheduleViewModelFactory;

import screen.LocationViewModel;
import screen.LocationViewModelFactory;
import screen.ScreenViewModel;
import screen.ScreenViewModelFactory;

import app.session.DefaultViewModelFactory;
import app.session.SessionViewModel;
import app.session.SessionViewModelFactory;

import store.AppStateStore;
import store.ApplicationViewModel;
import store.ApplicationViewModelFactory;
import store.CartStore;
import store.CartStoreFactory;

import app.viewmodel2.SelectedSupplierViewModel;
import app.viewmodel2.SelectedSupplierViewModelFactory;
import supplier.SupplierViewModel;
import supplier.SupplierViewModelFactory;

import app.ticket.viewmodel.TicketViewModel;
import app.ticket.viewmodel.TicketViewModelFactory;

import app.wallet.viewmodel.WalletViewModel;
import app.wallet.viewmodel.WalletViewModelFactory;

import me.codeline.toothpick.Toothpick;
import me.codeline.toothpick.data.database.ToothpickDatabase;
import me.codeline.toothpick.data.model.filter.AppliedFilter;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.viewmodel.bidCart.BidCartViewModel;
import me.codeline.toothpick.data.viewmodel.bidCart.BidCartViewModelFactory;
import me.codeline.toothpick.data.viewmodel.bids.BidListViewModel;
import me.codeline.toothpick.data.viewmodel.bids.BidListViewModelFactory;
import me.codeline.toothpick.data.viewmodel.bids.BidViewModel;
import me.codeline.toothpick.data.viewmodel.bids.BidViewModelFactory;
import me.codeline.toothpick.data.viewmodel.bnpl.BNPLActivityViewModel;
import me.codeline.toothpick.data.viewmodel.bnpl.PaymentViewModel;
import me.codeline.toothpick.data.viewmodel.bulk.BulkFragmentViewModel;
import me.codeline.toothpick.data.viewmodel.bulk.BulkViewModelFactory;
import me.codeline.toothpick.data.viewmodel.cart.CartViewModel;
import me.codeline.toothpick.data.viewmodel.cart.CartViewModelFactory;
import me.codeline.toothpick.data.viewmodel.login.LoginViewModel;
import me.codeline.toothpick.data.viewmodel.login.LoginViewModelFactory;
import me.codeline.toothpick.data.viewmodel.notification.NotificationViewModel;
import me.codeline.toothpick.data.viewmodel.notification.NotificationViewModelFactory;
import me.codeline.toothpick.data.viewmodel.order.OrdersFragmentViewModel;

/**
 * Static wiring point that builds repositories, remote sources and ViewModels. Each ViewModel
 * provider asks a ViewModelProvider for an instance keyed by class in the owner's store. The
 * factory is only consulted the first time a class is requested for that owner. Later calls with
 * different arguments (id, product, flags) get back the existing instance, and those arguments are
 * ignored.
 */
public class ViewModelModule {

    private static BulkViewModelFactory createBulkFactory(Context context) {
        return new BulkViewModelFactory(context);
    }

    /**
     * The cast requires the Activity to be a FragmentActivity, otherwise a ClassCastException is
     * thrown. The instance lives as long as the activity's ViewModelStore.
     */
    public static NotificationViewModel provideNotificationViewModel(Activity activity) {
        // The application context is passed so the factory and the ViewModel it builds hold no
        // reference to the activity, which the ViewModel can outlive across configuration changes.
        NotificationViewModelFactory factory = createNotificationFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(NotificationViewModel.class);
    }

    public static SelectedSupplierViewModel provideSelectedSupplierViewModel(Activity activity) {
        SelectedSupplierViewModelFactory factory = createSelectedSupplierFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(SelectedSupplierViewModel.class);
    }

    /**
     * The result comes from CartRemoteSource.getInstance, so repeated calls return whatever
     * instance that method hands back rather than a new one.
     */
    public static CartRemoteSource createCartRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return CartRemoteSource.getInstance(apiManager, executors);
    }

    private static NotificationViewModelFactory createNotificationFactory(Context context) {
        return new NotificationViewModelFactory(context);
    }

    private static SelectedSupplierViewModelFactory createSelectedSupplierFactory(Context context) {
        return new SelectedSupplierViewModelFactory(context);
    }

    /**
     * AppExecutors is obtained once and passed both to the remote source and to the repository, so
     * both work on the same executors.
     */
    public static CartRepository provideCartRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return CartRepository.getInstance(createCartRemoteSource(provideApiManager(context), executors), executors);
    }

    /**
     * Scoped to the fragment, so each fragment showing an onboarding item gets its own
     * AnimationModel. The item is only used when that fragment's first instance is created.
     */
    public static AnimationModel provideAnimationModel(Fragment fragment, OnBoardingItem onBoardingItem) {
        return ViewModelProviders.of(fragment, createAnimationModelFactory(onBoardingItem)).get(AnimationModel.class);
    }

    /**
     * TicketRepository receives only the remote source; the executors reach it indirectly through
     * that source.
     */
    public static TicketRepository provideTicketRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return TicketRepository.getInstance(createTicketRemoteSource(provideApiManager(context), executors));
    }

    public static CartViewModel provideCartViewModel(Activity activity) {
        CartViewModelFactory factory = createCartFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(CartViewModel.class);
    }

    private static AnimationModelFactory createAnimationModelFactory(OnBoardingItem onBoardingItem) {
        return new AnimationModelFactory(onBoardingItem);
    }

    public static TicketViewModel provideTicketViewModel(Activity activity) {
        TicketViewModelFactory factory = createTicketFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(TicketViewModel.class);
    }

    private static CartViewModelFactory createCartFactory(Context context) {
        return new CartViewModelFactory(context);
    }

    private static ProductDetailViewModelFactory createProductDetailFactory(Context context) {
        return new ProductDetailViewModelFactory(context);
    }

    private static TicketViewModelFactory createTicketFactory(Context context) {
        return new TicketViewModelFactory(context);
    }

    public static CategoryRemoteSource createCategoryRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return CategoryRemoteSource.getInstance(apiManager, executors);
    }

    public static OrderRepository provideOrderRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return OrderRepository.getInstance(createOrderRemoteSource(provideApiManager(context), executors), executors);
    }

    public static AccountRemoteSource createAccountRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return AccountRemoteSource.getInstance(apiManager, executors);
    }

    /**
     * The database is opened with the application context so the instance returned by getInstance
     * is not tied to whichever component called this.
     */
    public static CategoryRepository provideCategoryRepository(Context context) {
        // Only the cache DAO of the database is handed to the category repository.
        ToothpickDatabase database = ToothpickDatabase.getInstance(context.getApplicationContext());
        AppExecutors executors = AppExecutors.getInstance();
        CategoryRemoteSource categoryRemoteSource = createCategoryRemoteSource(provideApiManager(context), executors);
        return CategoryRepository.getInstance(database.getCacheDao(), categoryRemoteSource, executors);
    }

    /**
     * No factory is given, so the default factory builds OrderStatusViewModel. That works only if
     * the class can be created that way.
     */
    public static OrderStatusViewModel provideOrderStatusViewModel(Activity activity) {
        return ViewModelProviders.of((FragmentActivity) activity).get(OrderStatusViewModel.class);
    }

    /**
     * Account data is spread over seven DAOs plus the remote source. The argument order must match
     * AccountRepository.getInstance exactly, since several DAOs could share a type.
     */
    public static AccountRepository provideAccountRepository(Context context) {
        ToothpickDatabase database = ToothpickDatabase.getInstance(context.getApplicationContext());
        AppExecutors executors = AppExecutors.getInstance();
        AccountRemoteSource accountRemoteSource = createAccountRemoteSource(provideApiManager(context), executors);
        // Every call here goes through getInstance, so the DAOs passed on later calls matter only
        // if that method uses them after the first creation.
        return AccountRepository.getInstance(database.getSettingsDao(), database.getHistoryDao(),
                database.getNoteDao(), database.getSyncDao(), database.getCourseDao(), database.getCacheDao(),
                database.getBookmarkDao(), accountRemoteSource, executors);
    }

    public static CheckoutViewModel provideCheckoutViewModel(Activity activity) {
        CheckoutViewModelFactory factory = createCheckoutFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(CheckoutViewModel.class);
    }

    public static ProductDetailViewModel provideProductDetailViewModel(Activity activity) {
        ProductDetailViewModelFactory factory = createProductDetailFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(ProductDetailViewModel.class);
    }

    public static ProfileRepository provideProfileRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return ProfileRepository.getInstance(createProfileRemoteSource(provideApiManager(context), executors));
    }

    private static CheckoutViewModelFactory createCheckoutFactory(Context context) {
        return new CheckoutViewModelFactory(context);
    }

    /**
     * Unlike most providers, the activity itself, not its application context, is handed to the
     * factory. The flag only affects the first creation for this activity.
     */
    public static OrdersFragmentViewModel provideOrdersFragmentViewModel(Activity activity, boolean isUserRegistered) {
        OrdersFragmentViewModelFactory factory = createOrdersFragmentFactory(activity, isUserRegistered);
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(OrdersFragmentViewModel.class);
    }

    /**
     * The four booleans are forwarded in this exact order. Swapping two at a call site compiles
     * silently because they share a type.
     */
    public static WalletViewModel provideWalletViewModel(Activity activity, boolean isForMembership, boolean isForOrder,
            boolean isForBuyWithCoin, boolean isForOverDraft) {
        WalletViewModelFactory factory = createWalletFactory(activity.getApplicationContext(), isForMembership,
                isForOrder, isForBuyWithCoin, isForOverDraft);
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(WalletViewModel.class);
    }

    public static ClinicRemoteSource createClinicRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return ClinicRemoteSource.getInstance(apiManager, executors);
    }

    private static OrdersFragmentViewModelFactory createOrdersFragmentFactory(Context context, boolean isUserRegistered) {
        return new OrdersFragmentViewModelFactory(context, isUserRegistered);
    }

    private static WalletViewModelFactory createWalletFactory(Context context, boolean isForMembership,
            boolean isForOrder, boolean isForBuyWithCoin, boolean isForOverDraft) {
        return new WalletViewModelFactory(context, isForMembership, isForOrder, isForBuyWithCoin, isForOverDraft);
    }

    public static ClinicRepository provideClinicRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return ClinicRepository.getInstance(createClinicRemoteSource(provideApiManager(context), executors), executors);
    }

    public static AccountViewModel provideAccountViewModel(Activity activity) {
        AccountViewModelFactory factory = createAccountFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(AccountViewModel.class);
    }

    public static PaymentRemoteSource createPaymentRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return PaymentRemoteSource.getInstance(apiManager, executors);
    }

    public static ClinicViewModel provideClinicViewModel(Activity activity) {
        ClinicViewModelFactory factory = createClinicFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(ClinicViewModel.class);
    }

    /**
     * Every call builds the factory through provideAccountRepository, so the repository is looked
     * up again each time a ViewModel is requested.
     */
    private static AccountViewModelFactory createAccountFactory(Context context) {
        AccountRepository accountRepository = provideAccountRepository(context.getApplicationContext());
        return new AccountViewModelFactory(accountRepository);
    }

    public static BrandRemoteSource createBrandRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return BrandRemoteSource.getInstance(apiManager, executors);
    }

    /**
     * The clinic factory needs both account and clinic repositories. Both are resolved against the
     * application context.
     */
    private static ClinicViewModelFactory createClinicFactory(Context context) {
        AccountRepository accountRepository = provideAccountRepository(context.getApplicationContext());
        ClinicRepository clinicRepository = provideClinicRepository(context.getApplicationContext());
        return new ClinicViewModelFactory(accountRepository, clinicRepository);
    }

    private static ProductViewModelFactory createProductFactory(Context context, Product product, boolean isUserScrolling) {
        return new ProductViewModelFactory(context, product, isUserScrolling);
    }

    public static BidRemoteSource createBidRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return BidRemoteSource.getInstance(apiManager, executors);
    }

    public static ClinicViewModel2 provideClinicViewModel2(Activity activity) {
        ClinicViewModel2Factory factory = createClinicViewModel2Factory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(ClinicViewModel2.class);
    }

    /**
     * The product and scrolling flag seed only the first ProductViewModel created for this
     * activity. A second product opened in the same activity reuses the earlier instance.
     */
    public static ProductViewModel provideProductViewModel(Activity activity, Product product, boolean isUserScrolling) {
        ProductViewModelFactory factory = createProductFactory(activity.getApplicationContext(), product, isUserScrolling);
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(ProductViewModel.class);
    }

    public static BulkRemoteSource createBulkRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return BulkRemoteSource.getInstance(apiManager, executors);
    }

    private static ClinicViewModel2Factory createClinicViewModel2Factory(Context context) {
        return new ClinicViewModel2Factory(context);
    }

    public static SupplierRepository provideSupplierRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return SupplierRepository.getInstance(createSupplierRemoteSource(provideApiManager(context), executors), executors);
    }

    public static SearchRemoteSource createSearchRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return SearchRemoteSource.getInstance(apiManager, executors);
    }

    /**
     * Scoped to the fragment. getContext() returns null when the fragment is not attached, and
     * that null reaches the factory and provideAccountRepository. Call this only after attach.
     */
    public static ScreenViewModel provideScreenViewModel(Fragment fragment) {
        return ViewModelProviders.of(fragment, createScreenFactory(fragment.getContext())).get(ScreenViewModel.class);
    }

    public static ArticleListViewModel provideArticleListViewModel(Activity activity) {
        ArticleListViewModelFactory factory = createArticleListFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(ArticleListViewModel.class);
    }

    public static ProductRemoteSource createProductRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return ProductRemoteSource.getInstance(apiManager, executors);
    }

    private static ScreenViewModelFactory createScreenFactory(Context context) {
        AccountRepository accountRepository = provideAccountRepository(context.getApplicationContext());
        // The screen factory gets the fragment's own context, while the repository is built from
        // its application context.
        return new ScreenViewModelFactory(context, accountRepository);
    }

    private static ArticleListViewModelFactory createArticleListFactory(Context context) {
        return new ArticleListViewModelFactory(context);
    }

    public static OrderRemoteSource createOrderRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return OrderRemoteSource.getInstance(apiManager, executors);
    }

    /**
     * Same attachment rule as the other fragment-scoped providers that use getContext().
     */
    public static CategoryListViewModel provideCategoryListViewModel(Fragment fragment) {
        return ViewModelProviders.of(fragment, createCategoryListFactory(fragment.getContext()))
                .get(CategoryListViewModel.class);
    }

    public static PromoCodeRepository providePromoCodeRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return PromoCodeRepository.getInstance(createPromoCodeRemoteSource(provideApiManager(context), executors));
    }

    public static SupplierRemoteSource createSupplierRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return SupplierRemoteSource.getInstance(apiManager, executors);
    }

    public static CategoryListViewModelFactory createCategoryListFactory(Context context) {
        return new CategoryListViewModelFactory(context);
    }

    public static ScheduleViewModel provideScheduleViewModel(Activity activity) {
        ScheduleViewModelFactory factory = createScheduleFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(ScheduleViewModel.class);
    }

    public static PromoCodeRemoteSource createPromoCodeRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return PromoCodeRemoteSource.getInstance(apiManager, executors);
    }

    public static BulkRepository provideBulkRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return BulkRepository.getInstance(createBulkRemoteSource(provideApiManager(context), executors), executors);
    }

    private static ScheduleViewModelFactory createScheduleFactory(Context context) {
        return new ScheduleViewModelFactory(context);
    }

    public static ArticleRemoteSource createArticleRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return ArticleRemoteSource.getInstance(apiManager, executors);
    }

    /**
     * The id reaches the ViewModel only when no RequestViewModel exists yet in this activity's
     * store.
     */
    public static RequestViewModel provideRequestViewModel(Activity activity, int id) {
        RequestViewModelFactory factory = createRequestFactory(activity.getApplicationContext(), id);
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(RequestViewModel.class);
    }

    /**
     * The product is captured by the factory and used only on first creation for this activity.
     */
    public static ProductOfferViewModel provideProductOfferViewModel(Activity activity, Product product) {
        ProductOfferViewModelFactory factory = createProductOfferFactory(activity.getApplicationContext(), product);
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(ProductOfferViewModel.class);
    }

    public static EventRemoteSource createEventRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return EventRemoteSource.getInstance(apiManager, executors);
    }

    private static RequestViewModelFactory createRequestFactory(Context context, int id) {
        return new RequestViewModelFactory(context, id);
    }

    private static ProductOfferViewModelFactory createProductOfferFactory(Context context, Product product) {
        return new ProductOfferViewModelFactory(context, product);
    }

    public static TicketRemoteSource createTicketRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return TicketRemoteSource.getInstance(apiManager, executors);
    }

    public static RequestResultViewModel provideRequestResultViewModel(Activity activity) {
        RequestResultViewModelFactory factory = createRequestResultFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(RequestResultViewModel.class);
    }

    public static SearchViewModel provideSearchViewModel(Fragment fragment) {
        return ViewModelProviders.of(fragment, createSearchFactory(fragment.getContext())).get(SearchViewModel.class);
    }

    public static ProfileRemoteSource createProfileRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return ProfileRemoteSource.getInstance(apiManager, executors);
    }

    private static RequestResultViewModelFactory createRequestResultFactory(Context context) {
        return new RequestResultViewModelFactory(context);
    }

    private static SearchViewModelFactory createSearchFactory(Context context) {
        return new SearchViewModelFactory(context);
    }

    public static ReviewViewModel provideReviewViewModel(Activity activity) {
        ReviewViewModelFactory factory = createReviewFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(ReviewViewModel.class);
    }

    public static ProductCategoryViewModel provideProductCategoryViewModel(Activity activity) {
        ProductCategoryViewModelFactory factory = createProductCategoryFactory(activity.getApplicationContext());
        // The ViewModelProvider constructor here keeps the same per-activity caching as
        // ViewModelProviders.of.
        return new ViewModelProvider((FragmentActivity) activity, factory).get(ProductCategoryViewModel.class);
    }

    private static ReviewViewModelFactory createReviewFactory(Context context) {
        return new ReviewViewModelFactory(context);
    }

    private static ProductCategoryViewModelFactory createProductCategoryFactory(Context context) {
        return new ProductCategoryViewModelFactory(context);
    }

    public static UserListViewModel provideUserListViewModel(Fragment fragment) {
        return ViewModelProviders.of(fragment, createUserListFactory(fragment.getContext())).get(UserListViewModel.class);
    }

    /**
     * The applied filter seeds only the first ProductFilterViewModel of this fragment. Changing
     * filters later must go through the ViewModel itself, not through a new call here.
     */
    public static ProductFilterViewModel provideProductFilterViewModel(Fragment fragment, AppliedFilter filter) {
        return ViewModelProviders.of(fragment, createProductFilterFactory(fragment.getContext(), filter))
                .get(ProductFilterViewModel.class);
    }

    /**
     * The page id applies only to the first ProductPageViewModel in this fragment.
     */
    public static ProductPageViewModel provideProductPageViewModel(Fragment fragment, int id) {
        return ViewModelProviders.of(fragment, createProductPageFactory(fragment.getContext(), id))
                .get(ProductPageViewModel.class);
    }

    public static UserListViewModelFactory createUserListFactory(Context context) {
        return new UserListViewModelFactory(context);
    }

    private static ProductFilterViewModelFactory createProductFilterFactory(Context context, AppliedFilter filter) {
        return new ProductFilterViewModelFactory(context, filter);
    }

    private static ProductPageViewModelFactory createProductPageFactory(Context context, int id) {
        return new ProductPageViewModelFactory(context, id);
    }

    /**
     * The cast requires the Application to be Toothpick, otherwise a ClassCastException is thrown.
     * Because the store belongs to the application, every caller shares one SessionViewModel.
     */
    public static SessionViewModel provideSessionViewModel(Application application) {
        SessionViewModelFactory factory = createSessionFactory(application.getApplicationContext());
        // scoped to the application's ViewModelStore so it outlives single screens
        return new ViewModelProvider(((Toothpick) application).getViewModelStore(), factory).get(SessionViewModel.class);
    }

    public static SearchRepository provideSearchRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return SearchRepository.getInstance(createSearchRemoteSource(provideApiManager(context), executors), executors);
    }

    public static ProductInquiryViewModel provideProductInquiryViewModel(Activity activity, Product product) {
        ProductInquiryViewModelFactory factory = createProductInquiryFactory(activity.getApplicationContext(), product);
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(ProductInquiryViewModel.class);
    }

    /**
     * The session factory receives the application context, since it is called with one from
     * provideSessionViewModel.
     */
    private static SessionViewModelFactory createSessionFactory(Context context) {
        AccountRepository accountRepository = provideAccountRepository(context.getApplicationContext());
        return new SessionViewModelFactory(context, accountRepository);
    }

    /**
     * requireContext() throws IllegalStateException when the fragment is not attached, instead of
     * passing null on as getContext() does.
     */
    public static FilterStore provideFilterStore(Fragment fragment) {
        return ViewModelProviders.of(fragment, createFilterStoreFactory(fragment.requireContext())).get(FilterStore.class);
    }

    private static ProductInquiryViewModelFactory createProductInquiryFactory(Context context, Product product) {
        return new ProductInquiryViewModelFactory(context, product);
    }

    public static HomeRemoteSource createHomeRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return HomeRemoteSource.getInstance(apiManager, executors);
    }

    private static FilterStoreFactory createFilterStoreFactory(Context context) {
        return new FilterStoreFactory(context);
    }

    public static ProductSearchViewModel provideProductSearchViewModel(Activity activity) {
        ProductSearchViewModelFactory factory = createProductSearchFactory(activity.getApplicationContext());
        return new ViewModelProvider((FragmentActivity) activity, factory).get(ProductSearchViewModel.class);
    }

    public static HomeRepository provideHomeRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return HomeRepository.getInstance(createHomeRemoteSource(provideApiManager(context), executors), executors);
    }

    /**
     * Built by the default factory and scoped to the fragment, so each fragment has its own
     * FormViewModel.
     */
    public static FormViewModel provideFormViewModel(Fragment fragment) {
        return ViewModelProviders.of(fragment).get(FormViewModel.class);
    }

    private static ProductSearchViewModelFactory createProductSearchFactory(Context context) {
        return new ProductSearchViewModelFactory(context);
    }

    public static HomeViewModel provideHomeViewModel(Activity activity) {
        HomeViewModelFactory factory = createHomeFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(HomeViewModel.class);
    }

    public static ProductListViewModel provideProductListViewModel(Activity activity) {
        ProductListViewModelFactory factory = createProductListFactory(activity.getApplicationContext());
        return new ViewModelProvider((FragmentActivity) activity, factory).get(ProductListViewModel.class);
    }

    /**
     * The id is honoured only for the first RefreshViewModel in this activity.
     */
    public static RefreshViewModel provideRefreshViewModel(Activity activity, int id) {
        RefreshViewModelFactory factory = createRefreshFactory(activity.getApplicationContext(), id);
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(RefreshViewModel.class);
    }

    /**
     * The home factory and the home section factory each resolve their own HomeRepository through
     * provideHomeRepository.
     */
    private static HomeViewModelFactory createHomeFactory(Context context) {
        HomeRepository homeRepository = provideHomeRepository(context.getApplicationContext());
        return new HomeViewModelFactory(context, homeRepository);
    }

    private static ProductListViewModelFactory createProductListFactory(Context context) {
        return new ProductListViewModelFactory(context);
    }

    private static RefreshViewModelFactory createRefreshFactory(Context context, int id) {
        return new RefreshViewModelFactory(context, id);
    }

    public static HomeSectionViewModel provideHomeSectionViewModel(Activity activity) {
        HomeSectionViewModelFactory factory = createHomeSectionFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(HomeSectionViewModel.class);
    }

    public static ListRemoteSource createListRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return ListRemoteSource.getInstance(apiManager, executors);
    }

    /**
     * No factory: EventViewModel is created by the default factory and shared by everything asking
     * from the same activity.
     */
    public static EventViewModel provideEventViewModel(Activity activity) {
        return ViewModelProviders.of((FragmentActivity) activity).get(EventViewModel.class);
    }

    private static HomeSectionViewModelFactory createHomeSectionFactory(Context context) {
        HomeRepository homeRepository = provideHomeRepository(context.getApplicationContext());
        return new HomeSectionViewModelFactory(context, homeRepository);
    }

    /**
     * The list item is used only when this activity has no UserListDetailViewModel yet.
     */
    public static UserListDetailViewModel provideUserListDetailViewModel(Activity activity, ListItem listItem) {
        UserListDetailViewModelFactory factory = createUserListDetailFactory(activity.getApplicationContext(), listItem);
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(UserListDetailViewModel.class);
    }

    public static RequestDetailViewModel provideRequestDetailViewModel(Activity activity, int id) {
        RequestDetailViewModelFactory factory = createRequestDetailFactory(activity.getApplicationContext(), id);
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(RequestDetailViewModel.class);
    }

    /**
     * The activity itself is passed to the BNPL factory, not its application context, so anything
     * the factory keeps refers to the activity.
     */
    public static BNPLActivityViewModel provideBnplViewModel(Activity activity) {
        BnplViewModelFactory factory = createBnplFactory(activity);
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(BNPLActivityViewModel.class);
    }

    public static UserListDetailViewModelFactory createUserListDetailFactory(Context context, ListItem listItem) {
        return new UserListDetailViewModelFactory(context, listItem);
    }

    private static RequestDetailViewModelFactory createRequestDetailFactory(Context context, int id) {
        return new RequestDetailViewModelFactory(context, id);
    }

    /**
     * PaymentViewModel is built through the BNPL id factory with the id fixed at -1 rather than
     * one supplied by the caller.
     */
    public static PaymentViewModel providePaymentViewModel(Activity activity) {
        BnplIdViewModelFactory factory = createBnplIdFactory(activity, -1);
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(PaymentViewModel.class);
    }

    public static ListRepository provideListRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return ListRepository.getInstance(createListRemoteSource(provideApiManager(context), executors), executors);
    }

    /**
     * CartItem is scoped to the activity and keyed only by class. Only the first call's type,
     * values and count take effect; later calls with other values return that same item.
     */
    public static CartItem provideCartItem(Activity activity, int type, String firstValue, String secondValue,
            String thirdValue, int count) {
        // The activity, not its application context, goes into the factory here.
        CartItemFactory factory = createCartItemFactory(activity, type, firstValue, secondValue, thirdValue, count);
        return new ViewModelProvider((FragmentActivity) activity, factory).get(CartItem.class);
    }

    public static PaymentRepository providePaymentRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return PaymentRepository.getInstance(createPaymentRemoteSource(provideApiManager(context), executors));
    }

    public static SelectionViewModel provideSelectionViewModel(Activity activity) {
        SelectionViewModelFactory factory = createSelectionFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(SelectionViewModel.class);
    }

    private static CartItemFactory createCartItemFactory(Context context, int type, String firstValue,
            String secondValue, String thirdValue, int count) {
        return new CartItemFactory(context, type, firstValue, secondValue, thirdValue, count);
    }

    private static BnplViewModelFactory createBnplFactory(Context context) {
        return new BnplViewModelFactory(context);
    }

    public static SelectionViewModelFactory createSelectionFactory(Context context) {
        return new SelectionViewModelFactory(context);
    }

    public static ArticleRepository provideArticleRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return ArticleRepository.getInstance(createArticleRemoteSource(provideApiManager(context), executors), executors);
    }

    private static BnplIdViewModelFactory createBnplIdFactory(Context context, int id) {
        return new BnplIdViewModelFactory(context, id);
    }

    public static CardViewModel provideCardViewModel(Activity activity) {
        CardViewModelFactory factory = createCardFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(CardViewModel.class);
    }

    /**
     * The id seeds only the first SearchState for this activity.
     */
    public static SearchState provideSearchState(Activity activity, int id) {
        SearchStateFactory factory = createSearchStateFactory(activity.getApplicationContext(), id);
        return new ViewModelProvider((FragmentActivity) activity, factory).get(SearchState.class);
    }

    public static BidCartViewModel provideBidCartViewModel(Activity activity) {
        BidCartViewModelFactory factory = createBidCartFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(BidCartViewModel.class);
    }

    private static CardViewModelFactory createCardFactory(Context context) {
        AccountRepository accountRepository = provideAccountRepository(context.getApplicationContext());
        return new CardViewModelFactory(context, accountRepository);
    }

    private static SearchStateFactory createSearchStateFactory(Context context, int id) {
        return new SearchStateFactory(context, id);
    }

    private static BidCartViewModelFactory createBidCartFactory(Context context) {
        return new BidCartViewModelFactory(context);
    }

    public static LoginViewModel provideLoginViewModel(Activity activity) {
        LoginViewModelFactory factory = createLoginFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(LoginViewModel.class);
    }

    public static LocationViewModel provideLocationViewModel(Activity activity) {
        LocationViewModelFactory factory = createLocationFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(LocationViewModel.class);
    }

    public static NotificationRemoteSource createNotificationRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return NotificationRemoteSource.getInstance(apiManager, executors);
    }

    private static LoginViewModelFactory createLoginFactory(Context context) {
        return new LoginViewModelFactory(context);
    }

    private static LocationViewModelFactory createLocationFactory(Context context) {
        AccountRepository accountRepository = provideAccountRepository(context.getApplicationContext());
        return new LocationViewModelFactory(context, accountRepository);
    }

    public static NotificationRepository provideNotificationRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return NotificationRepository.getInstance(createNotificationRemoteSource(provideApiManager(context), executors),
                executors);
    }

    /**
     * Activity-scoped cart store. Fragments can share it by calling this with their host activity.
     * provideFragmentCartStore yields a separate instance per fragment.
     */
    public static CartStore provideCartStore(Activity activity) {
        CartStoreFactory factory = createCartStoreFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(CartStore.class);
    }

    /**
     * The factory gets the Application, and the store is the Toothpick application's. One
     * ApplicationViewModel is shared across all activities.
     */
    public static ApplicationViewModel provideApplicationViewModel(Activity activity) {
        ApplicationViewModelFactory factory = createApplicationFactory(activity.getApplication());
        return new ViewModelProvider(((Toothpick) activity.getApplication()).getViewModelStore(), factory)
                .get(ApplicationViewModel.class);
    }

    /**
     * The id applies only to the first BidViewModel for this activity.
     */
    public static BidViewModel provideBidViewModel(Activity activity, int id) {
        BidViewModelFactory factory = createBidFactory(activity.getApplicationContext(), id);
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(BidViewModel.class);
    }

    /**
     * Fragment-scoped, so this CartStore is separate from the one returned by provideCartStore for
     * the host activity. requireContext() throws if the fragment is detached.
     */
    public static CartStore provideFragmentCartStore(Fragment fragment) {
        return ViewModelProviders.of(fragment, createCartStoreFactory(fragment.requireContext())).get(CartStore.class);
    }

    private static ApplicationViewModelFactory createApplicationFactory(Application application) {
        return new ApplicationViewModelFactory(application);
    }

    private static BidViewModelFactory createBidFactory(Context context, int id) {
        return new BidViewModelFactory(context, id);
    }

    /**
     * Three repositories are resolved on every factory creation. All of them use the application
     * context, while the factory itself gets the caller's context.
     */
    private static CartStoreFactory createCartStoreFactory(Context context) {
        AccountRepository accountRepository = provideAccountRepository(context.getApplicationContext());
        CategoryRepository categoryRepository = provideCategoryRepository(context.getApplicationContext());
        SupplierRepository supplierRepository = provideSupplierRepository(context.getApplicationContext());
        return new CartStoreFactory(context, accountRepository, categoryRepository, supplierRepository);
    }

    public static ItemViewModel provideItemViewModel(Activity activity, int id) {
        ItemViewModelFactory factory = createItemFactory(activity.getApplicationContext(), id);
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(ItemViewModel.class);
    }

    /**
     * The flag only affects the first BidListViewModel of this fragment. getContext() is null when
     * the fragment is detached.
     */
    public static BidListViewModel provideBidListViewModel(Fragment fragment, boolean flag) {
        return ViewModelProviders.of(fragment, createBidListFactory(fragment.getContext(), flag))
                .get(BidListViewModel.class);
    }

    /**
     * Built by the default factory, so InquiryViewModel needs no constructor arguments.
     */
    public static InquiryViewModel provideInquiryViewModel(Activity activity) {
        return ViewModelProviders.of((FragmentActivity) activity).get(InquiryViewModel.class);
    }

    private static ItemViewModelFactory createItemFactory(Context context, int id) {
        return new ItemViewModelFactory(context, id);
    }

    private static BidListViewModelFactory createBidListFactory(Context context, boolean flag) {
        return new BidListViewModelFactory(context, flag);
    }

    /**
     * Stored in the Toothpick application's ViewModelStore, so one AppStateStore is shared
     * app-wide. The Application must be Toothpick or the cast fails.
     */
    public static AppStateStore provideAppStateStore(Application application) {
        DefaultViewModelFactory factory = createAppStateFactory(application.getApplicationContext());
        return new ViewModelProvider(((Toothpick) application).getViewModelStore(), factory).get(AppStateStore.class);
    }

    /**
     * Activity-level supplier ViewModel created with the fixed id 225. A fragment-level one with a
     * caller-given id comes from provideFragmentSupplierViewModel and is kept separately.
     */
    public static SupplierViewModel provideSupplierViewModel(Activity activity) {
        SupplierViewModelFactory factory = createSupplierFactory(activity.getApplicationContext(), 225);
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(SupplierViewModel.class);
    }

    public static BrandRepository provideBrandRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return BrandRepository.getInstance(createBrandRemoteSource(provideApiManager(context), executors), executors);
    }

    // the context is not used by this factory
    private static DefaultViewModelFactory createAppStateFactory(Context context) {
        return new DefaultViewModelFactory();
    }

    /**
     * Fragment-scoped, with the id taken from the caller. It is used only on this fragment's first
     * request.
     */
    public static SupplierViewModel provideFragmentSupplierViewModel(Fragment fragment, int id) {
        return ViewModelProviders.of(fragment, createSupplierFactory(fragment.getContext(), id))
                .get(SupplierViewModel.class);
    }

    /**
     * The activity itself is passed to the bulk factory rather than its application context.
     */
    public static BulkFragmentViewModel provideBulkViewModel(Activity activity) {
        BulkViewModelFactory factory = createBulkFactory(activity);
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(BulkFragmentViewModel.class);
    }

    /**
     * Every repository provider routes through here, so they all use whatever
     * ApiManager.getInstance returns for the given context.
     */
    public static ApiManager provideApiManager(Context context) {
        return ApiManager.getInstance(context);
    }

    private static SupplierViewModelFactory createSupplierFactory(Context context, int id) {
        return new SupplierViewModelFactory(context, id);
    }

    public static BidRepository provideBidRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return BidRepository.getInstance(createBidRemoteSource(provideApiManager(context), executors), executors);
    }

    /**
     * Executors go to both the remote source and the repository, matching the other repositories
     * that take them.
     */
    public static ProductRepository provideProductRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return ProductRepository.getInstance(createProductRemoteSource(provideApiManager(context), executors), executors);
    }

    public static EventRepository provideEventRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return EventRepository.getInstance(createEventRemoteSource(provideApiManager(context), executors), executors);
    }
}
