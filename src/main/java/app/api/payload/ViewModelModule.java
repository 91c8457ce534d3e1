/*
 * Builds the app's repositories and hands out ViewModels scoped to an Application, an Activity or
 * a Fragment. Each repository comes from a chain of getInstance calls: ApiManager.getInstance and
 * AppExecutors.getInstance feed a remote source's getInstance, and that result feeds the
 * repository's getInstance. Some repositories also take DAOs from ToothpickDatabase. Each
 * ViewModel provider builds a factory on every call, often from those repositories, and passes it
 * to the lifecycle library. The library returns the instance already held in the owner's
 * ViewModelStore under that class, or creates one through the factory, so provider arguments shape
 * only the first instance per owner and per class.
 */
package app.api.payload;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.network2.ApiManager;

import app.article.ArticleListViewModel;
import app.article.ArticleListViewModelFactory;
import app.article.FilteredArticleViewModel;
import app.article.FilteredArticleViewModelFactory;

import app.bnpl.BnplIdViewModelFactory;
import app.bnpl.BnplViewModelFactory;

import app.location2.CardViewModel;
import app.location2.LocationAccessViewModelFactory;

import app.search2.CartItem;
import app.search2.CartItemFactory;
import app.search2.SearchState;
import app.search2.SearchStateFactory;

import checkout.CheckoutViewModel;
import checkout.CheckoutViewModelFactory;
import checkout.OrderStatusViewModel;

import app.viewmodel.ClinicViewModel;
import app.viewmodel.ClinicViewModel2;
import app.viewmodel.ClinicViewModel2Factory;
import app.viewmodel.ClinicViewModelFactory;

import app.viewmodel3.EventListViewModel;
import app.viewmodel3.EventListViewModelFactory;
import app.viewmodel3.EventViewModel;
import app.viewmodel3.EventViewModelFactory;

import app.home.FilterStore;
import app.home.HomeViewModelFactory;

import app.hub.HubSectionProvider;

import app.viewmodel.FilterViewModel;
import app.viewmodel.FilterViewModelFactory;

import app.viewmodel.detail.CartViewModel2;
import app.viewmodel.detail.FormViewModel;
import app.viewmodel.detail.FormViewModelFactory;

import app.viewmodel.detail.InquiryViewModel;
import app.viewmodel.detail.InquiryViewModelFactory;

import me.codeline.toothpick.data.model.lists.ListItem;

import app.viewmodel.form.CategoryListViewModel;
import app.viewmodel.form.CategoryListViewModelFactory;
import app.viewmodel.form.SelectionViewModel;
import app.viewmodel.form.SelectionViewModelFactory;
import app.viewmodel.form.UserListDetailViewModel;
import app.viewmodel.form.UserListDetailViewModelFactory;
import app.viewmodel.form.UserListViewModel;
import app.viewmodel.form.UserListViewModelFactory;

import onboarding.AnimationModel;
import onboarding.AnimationModelFactory;
import onboarding.OnBoardingItem;

import app.order.viewmodel.OrderDetailViewModelFactory;
import app.order.viewmodel.OrderFormViewModelFactory;
import app.order.viewmodel.OrdersFragmentViewModelFactory;
import app.order.viewmodel.ProductDetailViewModel;
import app.order.viewmodel.SearchViewModel;
import app.order.viewmodel.SuborderViewModel;
import app.order.viewmodel.SuborderViewModelFactory;

import app.viewmodel4.ProductListViewModel;
import app.viewmodel4.ProductListViewModelFactory;
import app.viewmodel.detail.ProductViewModel;
import app.viewmodel.detail.ProductViewModel2;
import app.viewmodel.detail.ProductViewModel2Factory;
import app.viewmodel.detail.ProductViewModelFactory;

import app.viewmodel2.ProductFilterViewModel;

import promocode.viewmodel.PromoCodeViewModel;
import promocode.viewmodel.PromoCodeViewModelFactory;

import app.network.ArticleNetworkSource;
import app.network.BidNetworkSource;
import app.network.BrandNetworkSource;
import app.network.BulkOrderNetworkSource;
import app.network.ClinicNetworkDataSource;
import app.network.CommerceRepository;
import app.network.EventNetworkDataSource;
import app.network.HomeNetworkDataSource;
import app.network.NetworkDataSource;
import app.network.NetworkDataSource2;
import app.network.OrderRemoteDataSource;
import app.network.PaymentNetworkSource;
import app.network.ProductNetworkDataSource;
import app.network.PromoCodeRemoteSource;
import app.network.SearchRemoteSource;
import app.network.SupplierRemoteSource;
import app.network.TicketRemoteSource;

import app.repository.AccountRepository;
import app.repository.ArticleRepository;
import app.repository.BidRepository;
import app.repository.BnplRepository;
import app.repository.BrandRepository;
import app.repository.BulkRepository;
import app.repository.CartRepository;
import app.repository.CategoryRepository;
import app.repository.ClinicRepository;
import app.repository.EventRepository;
import app.repository.HomeRepository;
import app.repository.ListRepository;
import app.repository.NotificationRepository;
import app.repository.OrderRepository;
import app.repository.OrderRepository2;
import app.repository.ProductRepository;
import app.repository.PromoCodeRepository;
import app.repository.SearchRepository;
import app.repository.SupplierRepository;
import app.repository.TicketRepository;

import app.viewmodel.detail.RequestResultViewModel;
import app.viewmodel.detail.RequestResultViewModelFactory;

import app.viewmodel.detail.ReviewViewModel;
import app.viewmodel.detail.ReviewViewModelFactory;

import app.viewmodel3.ScheduleViewModel;
import app.viewmodel3.ScheduleViewModelFactory;

import app.session.DefaultViewModelFactory;
import app.session.Location2;
import app.session.Location2Factory;
import app.session.SessionViewModel;
import app.session.SessionViewModelFactory;

import shop.AppStateStore;
import shop.CartStore;
import shop.UserViewModelFactory;

import app.viewmodel2.SelectedSupplierViewModel;
import app.viewmodel2.SelectedSupplierViewModelFactory;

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
 * Every member is static and no constructor is declared, so nothing here needs an instance of the
 * class. All shared state lives in the ViewModelStores and in whatever the getInstance calls
 * return.
 */
public class ViewModelModule {

    /**
     * Passes on whatever Context it is given. Its only caller, provideBulkFragmentViewModel, hands
     * it the Activity itself rather than the application context.
     */
    private static BulkViewModelFactory createBulkFactory(Context context) {
        return new BulkViewModelFactory(context);
    }

    /**
     * The cast to FragmentActivity throws ClassCastException for any other Activity, before the
     * store is consulted. The factory is built on every call but is used only when the activity's
     * store holds no NotificationViewModel yet. Every later call on the same activity returns that
     * first instance.
     */
    public static NotificationViewModel provideNotificationViewModel(Activity activity) {
        NotificationViewModelFactory factory = createNotificationFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(NotificationViewModel.class);
    }

    /**
     * Returns the activity-scoped SelectedSupplierViewModel, so every fragment that asks through
     * the same activity shares one instance.
     */
    public static SelectedSupplierViewModel provideSupportViewModel(Activity activity) {
        SelectedSupplierViewModelFactory factory = createSelectedSupplierFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(SelectedSupplierViewModel.class);
    }

    /**
     * The result comes from CommerceRepository.getInstance, so repeated calls return whatever
     * instance that method hands back rather than a new one.
     */
    public static CommerceRepository createCartRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return CommerceRepository.getInstance(apiManager, executors);
    }

    private static NotificationViewModelFactory createNotificationFactory(Context context) {
        return new NotificationViewModelFactory(context);
    }

    private static SelectedSupplierViewModelFactory createSelectedSupplierFactory(Context context) {
        return new SelectedSupplierViewModelFactory(context);
    }

    /**
     * Fetches the executors once and passes them to both the remote source and CartRepository, so
     * both get the same AppExecutors object. The remote source is built first because
     * CartRepository.getInstance takes it as an argument. provideSessionManager delegates here.
     */
    public static CartRepository provideCartRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return CartRepository.getInstance(createCartRemoteSource(provideApiManager(context), executors), executors);
    }

    /**
     * Scoped to the fragment, so each fragment instance has its own AnimationModel seeded with its
     * own OnBoardingItem. requireContext throws IllegalStateException when the fragment is not
     * attached, so call this after attach.
     */
    public static AnimationModel provideFragmentAnimationModel(Fragment fragment, OnBoardingItem onBoardingItem) {
        return ViewModelProviders.of(fragment, createAnimationModelFactory(fragment.requireContext(), onBoardingItem))
                .get(AnimationModel.class);
    }

    /**
     * TicketRepository.getInstance takes only the remote source, so the executors fetched here
     * reach the repository only through TicketRemoteSource.
     */
    public static TicketRepository provideTicketRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return TicketRepository.getInstance(createTicketRemoteSource(provideApiManager(context), executors));
    }

    /**
     * Activity-scoped. The factory gets the application context, so the factory is never handed
     * the Activity.
     */
    public static CartViewModel provideCartViewModel(Activity activity) {
        CartViewModelFactory factory = createCartFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(CartViewModel.class);
    }

    private static AnimationModelFactory createAnimationModelFactory(Context context, OnBoardingItem onBoardingItem) {
        return new AnimationModelFactory(context, onBoardingItem);
    }

    /**
     * One TicketViewModel per activity. Later calls get the same instance and the freshly built
     * factory goes unused.
     */
    public static TicketViewModel provideTicketViewModel(Activity activity) {
        TicketViewModelFactory factory = createTicketFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(TicketViewModel.class);
    }

    private static CartViewModelFactory createCartFactory(Context context) {
        return new CartViewModelFactory(context);
    }

    /**
     * Used by provideProductDetailViewModel to create a ProductDetailViewModel. The factory this
     * returns must be able to create that class when the store is empty.
     */
    private static OrderDetailViewModelFactory createProductDetailFactory(Context context) {
        return new OrderDetailViewModelFactory(context);
    }

    private static TicketViewModelFactory createTicketFactory(Context context) {
        return new TicketViewModelFactory(context);
    }

    /**
     * Fully qualified because the imported CategoryRepository is the app.repository one. This
     * app.network class is the remote side that provideCategoryRepository feeds into it.
     */
    public static app.network.CategoryRepository createCategoryRemoteSource(ApiManager apiManager,
            AppExecutors executors) {
        return app.network.CategoryRepository.getInstance(apiManager, executors);
    }

    /**
     * The same executors go to OrderRemoteDataSource and to OrderRepository. provideMetricsStore
     * delegates here.
     */
    public static OrderRepository provideOrderRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return OrderRepository.getInstance(createOrderRemoteSource(provideApiManager(context), executors), executors);
    }

    /**
     * Remote side of AccountRepository, built from the ApiManager and executors that
     * provideAccountRepository fetched just before.
     */
    public static NetworkDataSource createAccountRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return NetworkDataSource.getInstance(apiManager, executors);
    }

    /**
     * Combines the cache DAO from ToothpickDatabase with the app.network remote source, and both
     * share one executors object. The database gets the application context, so it is never handed
     * an Activity even when one is passed in.
     */
    public static CategoryRepository provideCategoryRepository(Context context) {
        ToothpickDatabase database = ToothpickDatabase.getInstance(context.getApplicationContext());
        AppExecutors executors = AppExecutors.getInstance();
        app.network.CategoryRepository categoryRemoteSource = createCategoryRemoteSource(provideApiManager(context), executors);
        return CategoryRepository.getInstance(database.getCacheDao(), categoryRemoteSource, executors);
    }

    /**
     * No factory is given, so the library's default factory creates OrderStatusViewModel. It
     * receives nothing from this class.
     */
    public static OrderStatusViewModel provideOrdersCenterViewModel(Activity activity) {
        return ViewModelProviders.of((FragmentActivity) activity).get(OrderStatusViewModel.class);
    }

    /**
     * Takes seven DAOs from one ToothpickDatabase plus the remote source and the executors, in the
     * order AccountRepository.getInstance expects. This chain runs for createClinicFactory,
     * createSessionFactory, createCardFactory, createShopFactory, provideSettingsViewModel and
     * provideStoreHub.
     */
    public static AccountRepository provideAccountRepository(Context context) {
        ToothpickDatabase database = ToothpickDatabase.getInstance(context.getApplicationContext());
        AppExecutors executors = AppExecutors.getInstance();
        NetworkDataSource accountRemoteSource = createAccountRemoteSource(provideApiManager(context), executors);
        return AccountRepository.getInstance(database.getSettingsDao(), database.getHistoryDao(),
                database.getNoteDao(), database.getSyncDao(), database.getCourseDao(), database.getCacheDao(),
                database.getBookmarkDao(), accountRemoteSource, executors);
    }

    /**
     * The profile form of the sign-up flow (name, contact, address, categories and role).
     */
    public static app.checkout.CheckoutViewModel provideCheckoutViewModel(Activity activity) {
        // Uses the fully qualified app.checkout types because checkout.CheckoutViewModel is
        // imported under the same simple name. The two are different classes, so an activity's
        // store can hold one of each under different keys.
        app.checkout.CheckoutViewModelFactory factory =
                new app.checkout.CheckoutViewModelFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(app.checkout.CheckoutViewModel.class);
    }

    /**
     * The checkout of the cart, shared by the checkout screen and the sheets and fragments it opens
     * (payment method, instalments, delivery schedule).
     */
    public static CheckoutViewModel provideCountersViewModel(Activity activity) {
        CheckoutViewModelFactory factory = createCheckoutFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(CheckoutViewModel.class);
    }

    /**
     * The ProductDetailViewModel is created through an OrderDetailViewModelFactory and is shared
     * by everything asking through the same activity.
     */
    public static ProductDetailViewModel provideProductDetailViewModel(Activity activity) {
        OrderDetailViewModelFactory factory = createProductDetailFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(ProductDetailViewModel.class);
    }

    /**
     * OrderRepository2.getInstance takes only the NetworkDataSource2 remote source, so the
     * executors stop at that source. provideProfileAccess delegates here.
     */
    public static OrderRepository2 provideProfileRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return OrderRepository2.getInstance(createProfileRemoteSource(provideApiManager(context), executors));
    }

    private static CheckoutViewModelFactory createCheckoutFactory(Context context) {
        return new CheckoutViewModelFactory(context);
    }

    /**
     * The factory gets the Activity itself rather than its application context. isUserRegistered
     * counts only while the store has no OrdersFragmentViewModel: a first call with true and a
     * later call with false both return the instance built with true.
     */
    public static OrdersFragmentViewModel provideOrdersFragmentViewModel(Activity activity, boolean isUserRegistered) {
        OrdersFragmentViewModelFactory factory = createOrdersFragmentFactory(activity, isUserRegistered);
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(OrdersFragmentViewModel.class);
    }

    /**
     * All four flags go into the factory, but only the first call per activity uses it. For
     * example, a first call with isForOrder true and a later call with isForMembership true both
     * return the instance built with isForOrder true.
     */
    public static WalletViewModel provideWalletViewModel(Activity activity, boolean isForMembership, boolean isForOrder,
            boolean isForBuyWithCoin, boolean isForOverDraft) {
        WalletViewModelFactory factory = createWalletFactory(activity.getApplicationContext(), isForMembership,
                isForOrder, isForBuyWithCoin, isForOverDraft);
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(WalletViewModel.class);
    }

    public static ClinicNetworkDataSource createClinicRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return ClinicNetworkDataSource.getInstance(apiManager, executors);
    }

    private static OrdersFragmentViewModelFactory createOrdersFragmentFactory(Context context, boolean isUserRegistered) {
        return new OrdersFragmentViewModelFactory(context, isUserRegistered);
    }

    private static WalletViewModelFactory createWalletFactory(Context context, boolean isForMembership,
            boolean isForOrder, boolean isForBuyWithCoin, boolean isForOverDraft) {
        return new WalletViewModelFactory(context, isForMembership, isForOrder, isForBuyWithCoin, isForOverDraft);
    }

    /**
     * ClinicRepository shares its executors with ClinicNetworkDataSource. createClinicFactory
     * calls this with the application context.
     */
    public static ClinicRepository provideClinicRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return ClinicRepository.getInstance(createClinicRemoteSource(provideApiManager(context), executors), executors);
    }

    public static PaymentNetworkSource createPaymentRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return PaymentNetworkSource.getInstance(apiManager, executors);
    }

    /**
     * createClinicFactory fetches AccountRepository and ClinicRepository before the store is
     * consulted. Both getInstance chains therefore run on every call, even when a ClinicViewModel
     * already exists and the factory goes unused.
     */
    public static ClinicViewModel provideClinicViewModel(Activity activity) {
        ClinicViewModelFactory factory = createClinicFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(ClinicViewModel.class);
    }

    public static BrandNetworkSource createBrandRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return BrandNetworkSource.getInstance(apiManager, executors);
    }

    /**
     * Both repositories get the application context, so neither chain is handed the Activity.
     */
    private static ClinicViewModelFactory createClinicFactory(Context context) {
        AccountRepository accountRepository = provideAccountRepository(context.getApplicationContext());
        ClinicRepository clinicRepository = provideClinicRepository(context.getApplicationContext());
        return new ClinicViewModelFactory(accountRepository, clinicRepository);
    }

    private static ProductViewModelFactory createProductFactory(Context context, Product product, boolean isUserScrolling) {
        return new ProductViewModelFactory(context, product, isUserScrolling);
    }

    public static BidNetworkSource createBidRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return BidNetworkSource.getInstance(apiManager, executors);
    }

    /**
     * ClinicViewModel2 is a separate class from ClinicViewModel, so one activity can hold one of
     * each at the same time.
     */
    public static ClinicViewModel2 provideClinicsViewModel(Activity activity) {
        ClinicViewModel2Factory factory = createClinicViewModel2Factory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(ClinicViewModel2.class);
    }

    /**
     * product and isUserScrolling reach ProductViewModel only on the first request per activity.
     * provideBgViewModel delegates here and returns the same instance.
     */
    public static ProductViewModel provideProductViewModel(Activity activity, Product product, boolean isUserScrolling) {
        ProductViewModelFactory factory = createProductFactory(activity.getApplicationContext(), product, isUserScrolling);
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(ProductViewModel.class);
    }

    public static BulkOrderNetworkSource createBulkRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return BulkOrderNetworkSource.getInstance(apiManager, executors);
    }

    private static ClinicViewModel2Factory createClinicViewModel2Factory(Context context) {
        return new ClinicViewModel2Factory(context);
    }

    /**
     * The same executors go to SupplierRemoteSource and to SupplierRepository.
     */
    public static SupplierRepository provideSupplierRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return SupplierRepository.getInstance(createSupplierRemoteSource(provideApiManager(context), executors), executors);
    }

    public static SearchRemoteSource createSearchRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return SearchRemoteSource.getInstance(apiManager, executors);
    }

    /**
     * Activity-scoped. The factory carries an ArticleRepository that is fetched on every call,
     * before the store is checked.
     */
    public static ArticleListViewModel provideArticleListViewModel(Activity activity) {
        ArticleListViewModelFactory factory = createArticleListFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(ArticleListViewModel.class);
    }

    public static ProductNetworkDataSource createProductRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return ProductNetworkDataSource.getInstance(apiManager, executors);
    }

    private static ArticleListViewModelFactory createArticleListFactory(Context context) {
        // provideArticleRepository gets the application context, so the repository chain never
        // receives the Activity.
        return new ArticleListViewModelFactory(context, provideArticleRepository(context.getApplicationContext()));
    }

    public static OrderRemoteDataSource createOrderRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return OrderRemoteDataSource.getInstance(apiManager, executors);
    }

    /**
     * Returns the activity's CategoryListViewModel, built through the public
     * createCategoryListFactory.
     */
    public static CategoryListViewModel provideListsViewModel(Activity activity) {
        CategoryListViewModelFactory factory = createCategoryListFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(CategoryListViewModel.class);
    }

    /**
     * PromoCodeRepository.getInstance takes only the remote source, so the executors reach it only
     * through PromoCodeRemoteSource.
     */
    public static PromoCodeRepository providePromoCodeRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return PromoCodeRepository.getInstance(createPromoCodeRemoteSource(provideApiManager(context), executors));
    }

    public static SupplierRemoteSource createSupplierRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return SupplierRemoteSource.getInstance(apiManager, executors);
    }

    /**
     * Public, so other code can build this factory directly. A factory built that way and used
     * with a different owner yields a separate instance in that owner's store.
     */
    public static CategoryListViewModelFactory createCategoryListFactory(Context context) {
        return new CategoryListViewModelFactory(context);
    }

    /**
     * The event id seeds only the first ScheduleViewModel of this activity.
     */
    public static ScheduleViewModel provideScheduleViewModel(Activity activity, int eventId) {
        // Overloaded with provideScheduleViewModel(Activity), which returns a different class from
        // app.data.schedule. The two never share an instance.
        ScheduleViewModelFactory factory = createScheduleFactory(activity.getApplicationContext(), eventId);
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(ScheduleViewModel.class);
    }

    /**
     * The delivery schedule of the checkout, kept by the activity that shows the schedule sheet.
     * Built by the default factory, so the schedule starts empty.
     */
    public static app.data.schedule.ScheduleViewModel provideScheduleViewModel(Activity activity) {
        return ViewModelProviders.of((FragmentActivity) activity).get(app.data.schedule.ScheduleViewModel.class);
    }

    public static PromoCodeRemoteSource createPromoCodeRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return PromoCodeRemoteSource.getInstance(apiManager, executors);
    }

    /**
     * The same executors go to BulkOrderNetworkSource and to BulkRepository.
     */
    public static BulkRepository provideBulkRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return BulkRepository.getInstance(createBulkRemoteSource(provideApiManager(context), executors), executors);
    }

    private static ScheduleViewModelFactory createScheduleFactory(Context context, int eventId) {
        return new ScheduleViewModelFactory(context, eventId);
    }

    public static ArticleNetworkSource createArticleRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return ArticleNetworkSource.getInstance(apiManager, executors);
    }

    /**
     * The order id reaches the ViewModel only when no SuborderViewModel exists yet in this
     * activity's store.
     */
    public static SuborderViewModel provideSuborderViewModel(Activity activity, int orderId) {
        SuborderViewModelFactory factory = createSuborderFactory(activity.getApplicationContext(), orderId);
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(SuborderViewModel.class);
    }

    /**
     * The product is used only when the activity has no FormViewModel yet. A later call with
     * another product returns the instance built from the first one.
     */
    public static FormViewModel provideFormViewModel(Activity activity, Product product) {
        FormViewModelFactory factory = createFormFactory(activity.getApplicationContext(), product);
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(FormViewModel.class);
    }

    public static EventNetworkDataSource createEventRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return EventNetworkDataSource.getInstance(apiManager, executors);
    }

    private static SuborderViewModelFactory createSuborderFactory(Context context, int orderId) {
        return new SuborderViewModelFactory(context, orderId);
    }

    private static FormViewModelFactory createFormFactory(Context context, Product product) {
        return new FormViewModelFactory(context, product);
    }

    public static TicketRemoteSource createTicketRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return TicketRemoteSource.getInstance(apiManager, executors);
    }

    /**
     * Fragment-scoped; the result code is used only for this fragment's first request.
     */
    public static RequestResultViewModel provideRequestResultViewModel(Fragment fragment, int resultCode) {
        // Uses getContext(), which returns null while the fragment is not attached, and that value
        // is passed to the factory as is.
        return ViewModelProviders.of(fragment, createRequestResultFactory(fragment.getContext(), resultCode))
                .get(RequestResultViewModel.class);
    }

    /**
     * Created through an OrderFormViewModelFactory and scoped to the fragment, so each fragment
     * gets its own SearchViewModel. getContext() is null before attach and goes to the factory
     * unchanged.
     */
    public static SearchViewModel provideSearchViewModel(Fragment fragment) {
        return ViewModelProviders.of(fragment, createSearchFactory(fragment.getContext())).get(SearchViewModel.class);
    }

    public static NetworkDataSource2 createProfileRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return NetworkDataSource2.getInstance(apiManager, executors);
    }

    private static RequestResultViewModelFactory createRequestResultFactory(Context context, int resultCode) {
        return new RequestResultViewModelFactory(context, resultCode);
    }

    private static OrderFormViewModelFactory createSearchFactory(Context context) {
        return new OrderFormViewModelFactory(context);
    }

    /**
     * The product seeds only the first ReviewViewModel of this activity.
     */
    public static ReviewViewModel provideReviewViewModel(Activity activity, Product product) {
        ReviewViewModelFactory factory = createReviewFactory(activity.getApplicationContext(), product);
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(ReviewViewModel.class);
    }

    public static PromoCodeViewModel providePromoCodeViewModel(Activity activity) {
        PromoCodeViewModelFactory factory = createPromoCodeFactory(activity.getApplicationContext());
        // Uses the ViewModelProvider constructor instead of ViewModelProviders.of. Both read the
        // activity's ViewModelStore, so either form returns the same PromoCodeViewModel for one
        // activity.
        return new ViewModelProvider((FragmentActivity) activity, factory).get(PromoCodeViewModel.class);
    }

    private static ReviewViewModelFactory createReviewFactory(Context context, Product product) {
        return new ReviewViewModelFactory(context, product);
    }

    private static PromoCodeViewModelFactory createPromoCodeFactory(Context context) {
        return new PromoCodeViewModelFactory(context);
    }

    /**
     * Fragment-scoped, built through the public createUserListFactory with the fragment's
     * getContext() value.
     */
    public static UserListViewModel provideUserListViewModel(Fragment fragment) {
        return ViewModelProviders.of(fragment, createUserListFactory(fragment.getContext())).get(UserListViewModel.class);
    }

    /**
     * The applied filter seeds only the first FilterViewModel of this fragment. Changing filters
     * later must go through the ViewModel itself, not through a new call here.
     */
    public static app.filter2.FilterViewModel provideFilterViewModel(Fragment fragment, AppliedFilter filter) {
        return ViewModelProviders.of(fragment, createProductFilterFactory(fragment.getContext(), filter))
                .get(app.filter2.FilterViewModel.class);
    }

    /**
     * Public, like the other list factory builders here, so callers outside this class can build
     * the same factory.
     */
    public static UserListViewModelFactory createUserListFactory(Context context) {
        return new UserListViewModelFactory(context);
    }

    private static app.filter2.FilterViewModelFactory createProductFilterFactory(Context context,
            AppliedFilter filter) {
        return new app.filter2.FilterViewModelFactory(context, filter);
    }

    /**
     * The application must be a Toothpick, or the cast throws ClassCastException. Its
     * getViewModelStore supplies the store that provideSessionViewModel and every method
     * delegating to it share.
     */
    public static SessionViewModel provideSessionViewModel(Application application) {
        // createSessionFactory fetches AccountRepository on every call, even when the application
        // store already holds a SessionViewModel.
        SessionViewModelFactory factory = createSessionFactory(application.getApplicationContext());
        // scoped to the application's ViewModelStore so it outlives single screens
        return new ViewModelProvider(((Toothpick) application).getViewModelStore(), factory).get(SessionViewModel.class);
    }

    /**
     * The same executors go to SearchRemoteSource and to SearchRepository.
     */
    public static SearchRepository provideSearchRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return SearchRepository.getInstance(createSearchRemoteSource(provideApiManager(context), executors), executors);
    }

    private static SessionViewModelFactory createSessionFactory(Context context) {
        AccountRepository accountRepository = provideAccountRepository(context.getApplicationContext());
        return new SessionViewModelFactory(context, accountRepository);
    }

    /**
     * FilterStore is created by a HomeViewModelFactory and kept per fragment. requireContext
     * throws IllegalStateException when the fragment is not attached.
     */
    public static FilterStore provideFilterStore(Fragment fragment) {
        return ViewModelProviders.of(fragment, createFilterStoreFactory(fragment.requireContext())).get(FilterStore.class);
    }

    public static HomeNetworkDataSource createHomeRemoteSource(ApiManager apiManager, AppExecutors executors) {
        return HomeNetworkDataSource.getInstance(apiManager, executors);
    }

    private static HomeViewModelFactory createFilterStoreFactory(Context context) {
        return new HomeViewModelFactory(context);
    }

    /**
     * The same executors go to HomeNetworkDataSource and to HomeRepository.
     */
    public static HomeRepository provideHomeRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return HomeRepository.getInstance(createHomeRemoteSource(provideApiManager(context), executors), executors);
    }

    /**
     * Uses the ViewModelProvider constructor, which reads the same activity store that
     * ViewModelProviders.of would read.
     */
    public static ProductListViewModel provideProductListViewModel(Activity activity) {
        ProductListViewModelFactory factory = createProductListFactory(activity.getApplicationContext());
        return new ViewModelProvider((FragmentActivity) activity, factory).get(ProductListViewModel.class);
    }

    private static ProductListViewModelFactory createProductListFactory(Context context) {
        return new ProductListViewModelFactory(context);
    }

    /**
     * Fully qualified because the imported ListRepository is the app.repository one. This
     * app.network class is the remote side that provideListRepository wraps.
     */
    public static app.network.ListRepository createListRemoteSource(ApiManager apiManager,
            AppExecutors executors) {
        return app.network.ListRepository.getInstance(apiManager, executors);
    }

    /**
     * The event id seeds only the first EventViewModel, which everything asking from the same
     * activity shares.
     */
    public static EventViewModel provideEventViewModel(Activity activity, int eventId) {
        EventViewModelFactory factory = new EventViewModelFactory(activity.getApplicationContext(), eventId);
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(EventViewModel.class);
    }

    /**
     * The ListItem is used only for the first UserListDetailViewModel of the activity. Later calls
     * with another item return the first instance.
     */
    public static UserListDetailViewModel provideListDetailsViewModel(Activity activity, ListItem listItem) {
        UserListDetailViewModelFactory factory = createUserListDetailFactory(activity.getApplicationContext(), listItem);
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(UserListDetailViewModel.class);
    }

    /**
     * The factory gets the Activity itself, and BNPLActivityViewModel is shared by everything that
     * asks through this activity.
     */
    public static BNPLActivityViewModel provideBnplActivityViewModel(Activity activity) {
        BnplViewModelFactory factory = createBnplFactory(activity);
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(BNPLActivityViewModel.class);
    }

    public static UserListDetailViewModelFactory createUserListDetailFactory(Context context, ListItem listItem) {
        return new UserListDetailViewModelFactory(context, listItem);
    }

    /**
     * Always passes id -1 to the factory. Only the first request per activity reaches the factory,
     * so every PaymentViewModel handed out here was built with -1.
     */
    public static PaymentViewModel provideBnplViewModel(Activity activity) {
        BnplIdViewModelFactory factory = createBnplIdFactory(activity, -1);
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(PaymentViewModel.class);
    }

    /**
     * The same executors go to the app.network remote source and to the app.repository
     * ListRepository. provideKGateway delegates here.
     */
    public static ListRepository provideListRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return ListRepository.getInstance(createListRemoteSource(provideApiManager(context), executors), executors);
    }

    /**
     * CartItem is keyed by class alone, so the activity holds one CartItem. For example, a first
     * call with count 2 and a later call with count 5 both return the instance built with count 2,
     * and the same holds for type and the three string values. The factory gets the Activity
     * itself.
     */
    public static CartItem provideCartItem(Activity activity, int type, String firstValue, String secondValue,
            String thirdValue, int count) {
        CartItemFactory factory = createCartItemFactory(activity, type, firstValue, secondValue, thirdValue, count);
        return new ViewModelProvider((FragmentActivity) activity, factory).get(CartItem.class);
    }

    /**
     * Returns BnplRepository built on PaymentNetworkSource. The executors stop at that source
     * because BnplRepository.getInstance takes only the remote source. provideBGateway delegates
     * here.
     */
    public static BnplRepository providePaymentRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return BnplRepository.getInstance(createPaymentRemoteSource(provideApiManager(context), executors));
    }

    /**
     * Fragment-scoped. requireContext throws IllegalStateException before attach, and the context
     * goes to the public createSelectionFactory.
     */
    public static SelectionViewModel provideSelectionViewModel(Fragment fragment) {
        return ViewModelProviders.of(fragment, createSelectionFactory(fragment.requireContext()))
                .get(SelectionViewModel.class);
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

    /**
     * Reached from createArticleListFactory, provideFilteredArticleViewModel and provideAGateway.
     * Each call runs the full getInstance chain.
     */
    public static ArticleRepository provideArticleRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return ArticleRepository.getInstance(createArticleRemoteSource(provideApiManager(context), executors), executors);
    }

    private static BnplIdViewModelFactory createBnplIdFactory(Context context, int id) {
        return new BnplIdViewModelFactory(context, id);
    }

    /**
     * Created through a LocationAccessViewModelFactory that gets an AccountRepository, fetched on
     * every call before the store is checked.
     */
    public static CardViewModel provideCardViewModel(Activity activity) {
        LocationAccessViewModelFactory factory = createCardFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(CardViewModel.class);
    }

    /**
     * The id is used only for the activity's first SearchState. It is read through the
     * ViewModelProvider constructor, which uses the same store as ViewModelProviders.of.
     */
    public static SearchState provideSearchState(Activity activity, int id) {
        SearchStateFactory factory = createSearchStateFactory(activity.getApplicationContext(), id);
        return new ViewModelProvider((FragmentActivity) activity, factory).get(SearchState.class);
    }

    /**
     * One BidCartViewModel per activity, built from the application context.
     */
    public static BidCartViewModel provideBidCartViewModel(Activity activity) {
        BidCartViewModelFactory factory = createBidCartFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(BidCartViewModel.class);
    }

    private static LocationAccessViewModelFactory createCardFactory(Context context) {
        AccountRepository accountRepository = provideAccountRepository(context.getApplicationContext());
        return new LocationAccessViewModelFactory(context, accountRepository);
    }

    private static SearchStateFactory createSearchStateFactory(Context context, int id) {
        return new SearchStateFactory(context, id);
    }

    private static BidCartViewModelFactory createBidCartFactory(Context context) {
        return new BidCartViewModelFactory(context);
    }

    /**
     * One LoginViewModel per activity. The factory gets only the application context.
     */
    public static LoginViewModel provideLoginViewModel(Activity activity) {
        LoginViewModelFactory factory = createLoginFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(LoginViewModel.class);
    }

    /**
     * Fully qualified because the imported NotificationRepository is the app.repository one. This
     * app.network class is its remote side.
     */
    public static app.network.NotificationRepository createNotificationRemoteSource(ApiManager apiManager,
            AppExecutors executors) {
        return app.network.NotificationRepository.getInstance(apiManager, executors);
    }

    private static LoginViewModelFactory createLoginFactory(Context context) {
        return new LoginViewModelFactory(context);
    }

    /**
     * The same executors go to the app.network remote source and to the app.repository
     * NotificationRepository. provideLGateway delegates here.
     */
    public static NotificationRepository provideNotificationRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return NotificationRepository.getInstance(createNotificationRemoteSource(provideApiManager(context), executors),
                executors);
    }

    /**
     * getCartStore and provideToolbarViewModel both come through here, so all three return one
     * CartStore per activity. The factory is given activity.getApplication() rather than a
     * Context.
     */
    public static CartStore provideCartStore(Activity activity) {
        UserViewModelFactory factory = createCartStoreFactory(activity.getApplication());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(CartStore.class);
    }

    /**
     * The id is used only when the activity has no BidViewModel yet. A later call with another id
     * returns the first instance.
     */
    public static BidViewModel provideBidViewModel(Activity activity, int id) {
        BidViewModelFactory factory = createBidFactory(activity.getApplicationContext(), id);
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(BidViewModel.class);
    }

    /**
     * Fragment-scoped, so this is a different CartStore instance from the activity's one returned
     * by provideCartStore. requireActivity throws IllegalStateException when the fragment is not
     * attached.
     */
    public static CartStore provideFragmentCartStore(Fragment fragment) {
        return ViewModelProviders.of(fragment, createCartStoreFactory(fragment.requireActivity().getApplication()))
                .get(CartStore.class);
    }

    private static BidViewModelFactory createBidFactory(Context context, int id) {
        return new BidViewModelFactory(context, id);
    }

    /**
     * The store only needs the Application, so the factory holds no activity.
     */
    private static UserViewModelFactory createCartStoreFactory(Application application) {
        return new UserViewModelFactory(application);
    }

    /**
     * The flag is used only for this fragment's first BidListViewModel. getContext() is null
     * before attach and goes to the factory unchanged.
     */
    public static BidListViewModel provideBidListViewModel(Fragment fragment, boolean flag) {
        return ViewModelProviders.of(fragment, createBidListFactory(fragment.getContext(), flag))
                .get(BidListViewModel.class);
    }

    /**
     * The factory hands InquiryViewModel the shared product repository.
     */
    public static InquiryViewModel provideInquiryViewModel(Activity activity) {
        InquiryViewModelFactory factory = new InquiryViewModelFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(InquiryViewModel.class);
    }

    private static BidListViewModelFactory createBidListFactory(Context context, boolean flag) {
        return new BidListViewModelFactory(context, flag);
    }

    /**
     * Same cast and application store as provideSessionViewModel. The AppStateStore is created by
     * DefaultViewModelFactory, and getAppStateStore and provideNavigationViewModel return this
     * same instance.
     */
    public static AppStateStore provideAppStateStore(Application application) {
        DefaultViewModelFactory factory = createAppStateFactory(application.getApplicationContext());
        return new ViewModelProvider(((Toothpick) application).getViewModelStore(), factory).get(AppStateStore.class);
    }

    /**
     * Activity-level supplier filter ViewModel created with the fixed mode 225 (suppliers). A
     * fragment-level one with a caller-given mode comes from provideFilterViewModel(Fragment, int)
     * and is kept separately.
     */
    public static ProductFilterViewModel provideProductFilterViewModel(Activity activity) {
        app.viewmodel2.FilterViewModelFactory factory = createSupplierFactory(activity.getApplicationContext(), 225);
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(ProductFilterViewModel.class);
    }

    /**
     * The same executors go to BrandNetworkSource and to BrandRepository.
     */
    public static BrandRepository provideBrandRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return BrandRepository.getInstance(createBrandRemoteSource(provideApiManager(context), executors), executors);
    }

    // the context is not used by this factory
    private static DefaultViewModelFactory createAppStateFactory(Context context) {
        return new DefaultViewModelFactory();
    }

    /**
     * Fragment-scoped, with the mode (225 suppliers, otherwise brands) taken from the caller. It is
     * used only on this fragment's first request.
     */
    public static ProductFilterViewModel provideFilterViewModel(Fragment fragment, int mode) {
        return ViewModelProviders.of(fragment, createSupplierFactory(fragment.getContext(), mode))
                .get(ProductFilterViewModel.class);
    }

    /**
     * The factory gets the Activity itself through createBulkFactory, and the
     * BulkFragmentViewModel is shared across the activity.
     */
    public static BulkFragmentViewModel provideBulkFragmentViewModel(Activity activity) {
        BulkViewModelFactory factory = createBulkFactory(activity);
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(BulkFragmentViewModel.class);
    }

    /**
     * Every repository chain in this class starts here. The context reaches ApiManager.getInstance
     * exactly as the caller passed it, whether that is an Activity or an application context.
     */
    public static ApiManager provideApiManager(Context context) {
        return ApiManager.getInstance(context);
    }

    private static app.viewmodel2.FilterViewModelFactory createSupplierFactory(Context context, int mode) {
        return new app.viewmodel2.FilterViewModelFactory(context, mode);
    }

    /**
     * The same executors go to BidNetworkSource and to BidRepository. provideCGateway delegates
     * here.
     */
    public static BidRepository provideBidRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return BidRepository.getInstance(createBidRemoteSource(provideApiManager(context), executors), executors);
    }

    /**
     * Reached from createShopFactory, provideNnGateway and provideProductGateway. The last two are
     * interchangeable.
     */
    public static ProductRepository provideProductRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return ProductRepository.getInstance(createProductRemoteSource(provideApiManager(context), executors), executors);
    }

    /**
     * The same executors go to EventNetworkDataSource and to EventRepository. provideIGateway
     * delegates here.
     */
    public static EventRepository provideEventRepository(Context context) {
        AppExecutors executors = AppExecutors.getInstance();
        return EventRepository.getInstance(createEventRemoteSource(provideApiManager(context), executors), executors);
    }

    /**
     * The ApiManager that requests go through; ErrorDialogs resends a failed request on it.
     */
    public static ApiManager createContainer(Context context) {
        return provideApiManager(context);
    }

    /**
     * getSessionViewModel, provideMgViewModel and provideCurrencyViewModel all delegate to
     * provideSessionViewModel, so each returns the one SessionViewModel held in the application's
     * store.
     */
    public static SessionViewModel getSessionViewModel(Application application) {
        return provideSessionViewModel(application);
    }

    public static SessionViewModel provideMgViewModel(Application application) {
        return provideSessionViewModel(application);
    }

    /**
     * The session's currency, for screens that only format prices.
     */
    public static SessionViewModel provideCurrencyViewModel(Application application) {
        return provideSessionViewModel(application);
    }

    /**
     * Same instance as provideAppStateStore and provideNavigationViewModel, because all three read
     * one class key in the application's store.
     */
    public static AppStateStore getAppStateStore(Application application) {
        return provideAppStateStore(application);
    }

    /**
     * The app-wide AppStateStore also carries the title stack and the finish/back events that an
     * activity hosting flow fragments listens to.
     */
    public static AppStateStore provideNavigationViewModel(Application application) {
        return provideAppStateStore(application);
    }

    /**
     * Same activity-scoped CartStore as provideCartStore and provideToolbarViewModel.
     */
    public static CartStore getCartStore(Activity activity) {
        return provideCartStore(activity);
    }

    /**
     * The activity's CartStore carries the toolbar title and visibility that its fragments set.
     */
    public static CartStore provideToolbarViewModel(Activity activity) {
        return provideCartStore(activity);
    }

    /**
     * The shop's view model (categories, products, cart count), shared by the activity's fragments.
     */
    public static shop.CartViewModel2 getCartViewModel(FragmentActivity activity) {
        // Activity-scoped. createShopFactory fetches three repositories on every call, before the
        // store is checked.
        return ViewModelProviders.of(activity, createShopFactory(activity.getApplicationContext()))
                .get(shop.CartViewModel2.class);
    }

    /**
     * Fragment-scoped shop view model, separate from the one of the host activity.
     */
    public static shop.CartViewModel2 provideCartViewModel(Fragment fragment) {
        // requireContext throws IllegalStateException when the fragment is not attached. Its
        // application context is then used for every repository the factory needs.
        return ViewModelProviders.of(fragment, createShopFactory(fragment.requireContext().getApplicationContext()))
                .get(shop.CartViewModel2.class);
    }

    /**
     * Builds the account, category and product repositories. provideCategoryRepository also opens
     * ToothpickDatabase, and both callers here pass an application context.
     */
    private static shop.ProductListViewModelFactory createShopFactory(Context context) {
        return new shop.ProductListViewModelFactory(context, provideAccountRepository(context),
                provideCategoryRepository(context), provideProductRepository(context));
    }

    /**
     * The product request form (requested items, their prices and the note).
     */
    public static CartViewModel2 provideProductRequestViewModel(Activity activity) {
        // This factory is fully qualified because the imported CartViewModelFactory is a different
        // class. It creates the imported app.viewmodel.detail CartViewModel2, which is not
        // shop.CartViewModel2.
        app.viewmodel.detail.CartViewModelFactory factory =
                new app.viewmodel.detail.CartViewModelFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(CartViewModel2.class);
    }

    /**
     * Delegates to provideProductViewModel, so it returns the same ProductViewModel for the
     * activity. product and isUserScrolling are ignored once that instance exists.
     */
    public static ProductViewModel provideBgViewModel(Activity activity, Product product, boolean isUserScrolling) {
        return provideProductViewModel(activity, product, isUserScrolling);
    }

    /**
     * Built by the default factory: the hub menu needs no repository.
     */
    public static HubSectionProvider provideHubSectionProvider(Fragment fragment) {
        return ViewModelProviders.of(fragment).get(HubSectionProvider.class);
    }

    public static ProductViewModel2 provideRequestedProductViewModel(Activity activity) {
        // ProductViewModel2 is a separate class from ProductViewModel, so the activity can hold
        // one of each.
        ProductViewModel2Factory factory = new ProductViewModel2Factory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(ProductViewModel2.class);
    }

    /**
     * The settings screen's view model (country, language, logout and account deletion).
     */
    public static Location2 provideSettingsViewModel(Activity activity) {
        // AccountRepository is fetched with the application context and handed to Location2Factory
        // on every call, whether or not the store already holds a Location2.
        Location2Factory factory = new Location2Factory(provideAccountRepository(activity.getApplicationContext()));
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(Location2.class);
    }

    public static EventListViewModel provideEventListViewModel(Activity activity) {
        // One EventListViewModel per activity, built from the application context.
        EventListViewModelFactory factory = new EventListViewModelFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(EventListViewModel.class);
    }

    public static FilteredArticleViewModel provideFilteredArticleViewModel(Activity activity) {
        // ArticleRepository is fetched with the application context and passed in with it on every
        // call.
        FilteredArticleViewModelFactory factory = new FilteredArticleViewModelFactory(
                activity.getApplicationContext(), provideArticleRepository(activity.getApplicationContext()));
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(FilteredArticleViewModel.class);
    }

    /**
     * The profile form of the profile screen.
     */
    public static FilterViewModel provideFilterViewModel(Activity activity) {
        // The three provideFilterViewModel overloads return different classes. This one returns
        // app.viewmodel.FilterViewModel for an activity, while the AppliedFilter overload returns
        // app.filter2.FilterViewModel and the int overload returns ProductFilterViewModel, both
        // per fragment.
        FilterViewModelFactory factory = new FilterViewModelFactory(activity.getApplicationContext());
        return ViewModelProviders.of((FragmentActivity) activity, factory).get(FilterViewModel.class);
    }

    // The repositories under the names their view-model factories ask for.

    public static AccountRepository provideStoreHub(Context context) {
        // Same AccountRepository chain as provideAccountRepository, including its seven DAOs.
        return provideAccountRepository(context);
    }

    public static ArticleRepository provideAGateway(Context context) {
        return provideArticleRepository(context);
    }

    /**
     * Returns the BnplRepository that providePaymentRepository builds on PaymentNetworkSource.
     */
    public static BnplRepository provideBGateway(Context context) {
        return providePaymentRepository(context);
    }

    public static BidRepository provideCGateway(Context context) {
        return provideBidRepository(context);
    }

    public static EventRepository provideIGateway(Context context) {
        return provideEventRepository(context);
    }

    public static ListRepository provideKGateway(Context context) {
        return provideListRepository(context);
    }

    public static NotificationRepository provideLGateway(Context context) {
        return provideNotificationRepository(context);
    }

    /**
     * Same as provideProductGateway, since both end in provideProductRepository.
     */
    public static ProductRepository provideNnGateway(Context context) {
        return provideProductRepository(context);
    }

    public static ProductRepository provideProductGateway(Context context) {
        return provideProductRepository(context);
    }

    public static OrderRepository2 provideProfileAccess(Context context) {
        return provideProfileRepository(context);
    }

    /**
     * Returns the CartRepository whose remote side comes from CommerceRepository.getInstance.
     */
    public static CartRepository provideSessionManager(Context context) {
        return provideCartRepository(context);
    }

    /**
     * Returns the TicketRepository, whose executors reach it only through TicketRemoteSource.
     */
    public static TicketRepository provideSessionRegistry(Context context) {
        return provideTicketRepository(context);
    }

    public static OrderRepository provideMetricsStore(Context context) {
        return provideOrderRepository(context);
    }

    /**
     * Opens ToothpickDatabase through provideCategoryRepository, using the application context of
     * whatever context is passed.
     */
    public static CategoryRepository provideDatabaseGateway(Context context) {
        return provideCategoryRepository(context);
    }
}
