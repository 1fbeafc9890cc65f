package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.util.List;

/**
 * HistoryStockData (and every class below) starts each Optional field as Optional.empty(). A
 * getter on a fresh object therefore returns an empty holder rather than null.
 */
public class Template {
    public static class HistoryStockData {
        private Optional<Double> close_price = Optional.empty();
        private Optional<String> time = Optional.empty();

        /**
         * The primitive overload autoboxes its argument, so it cannot express "no value". A
         * literal such as setClosePrice(5.0) binds here rather than to the Double overload, so
         * removing this method changes which overload existing calls resolve to.
         */
        @Deprecated
        public HistoryStockData setClosePrice(double closePrice) {
            this.close_price = Optional.ofNullable(closePrice);
            return this;
        }
        /**
         * The boxed overload is the one that accepts a null argument. A call with a Double
         * variable binds here.
         */
        public HistoryStockData setClosePrice(Double closePrice) {
            this.close_price = Optional.ofNullable(closePrice);
            return this;
        }
        public Optional<Double> getClosePrice() {
            return close_price;
        }
        public Optional<String> getTime() {
            return time;
        }
        public HistoryStockData setTime(String time) {
            this.time = Optional.ofNullable(time);
            return this;
        }
    }
    public static class CardLoadInfo {
        private Optional<String> load_url = Optional.empty();
        private Optional<AdditionalCardType> bundle_type = Optional.empty();
        private Optional<CardPosition> position = Optional.empty();

        public Optional<AdditionalCardType> getBundleType() {
            return bundle_type;
        }
        public Optional<String> getLoadUrl() {
            return load_url;
        }
        public Optional<CardPosition> getPosition() {
            return position;
        }
        public CardLoadInfo setBundleType(AdditionalCardType bundleType) {
            this.bundle_type = Optional.ofNullable(bundleType);
            return this;
        }
        public CardLoadInfo setLoadUrl(String loadUrl) {
            this.load_url = Optional.ofNullable(loadUrl);
            return this;
        }
        public CardLoadInfo setPosition(CardPosition position) {
            this.position = Optional.ofNullable(position);
            return this;
        }
    }
    /**
     * The ids are fixed values, not ordinals. TOP has id 0 but ordinal 1, and UNKNOWN has id -1
     * but ordinal 0. Reordering the constants changes ordinal() but never getId().
     */
    public enum StreamImagePosition {
        /**
         * Jackson maps an unrecognised name to this constant only when
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled. Otherwise an unknown name fails
         * deserialisation.
         */
        @JsonEnumDefaultValue UNKNOWN(-1),
        TOP(0),
        BOTTOM(1),
        RIGHT(2),
        LEFT(3);

        private int id;

        StreamImagePosition(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
    /**
     * The ids run from -1 (UNKNOWN) through 4 (BOTTOM_RIGHT) and do not follow ordinal(). CENTER
     * has id 0 but ordinal 1.
     */
    public enum StreamIconPosition {
        /**
         * Jackson falls back to this constant for unknown names only when
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled.
         */
        @JsonEnumDefaultValue UNKNOWN(-1),
        CENTER(0),
        TOP_LEFT(1),
        TOP_RIGHT(2),
        BOTTOM_LEFT(3),
        BOTTOM_RIGHT(4);

        private int id;

        StreamIconPosition(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
    public static class StreamImage {
        private Optional<Image> image = Optional.empty();
        private Optional<StreamImagePosition> image_position = Optional.empty();

        public Optional<Image> getImage() {
            return image;
        }

        public Optional<StreamImagePosition> getImagePosition() {
            return image_position;
        }

        public StreamImage setImage(Image backgroundImage) {
            this.image = Optional.ofNullable(backgroundImage);
            return this;
        }

        public StreamImage setImagePosition(StreamImagePosition imagePosition) {
            this.image_position = Optional.ofNullable(imagePosition);
            return this;
        }
    }
    /**
     * An icon carries a separate dark_icon, so a caller can set the two variants independently.
     * Either one may be left empty.
     */
    public static class StreamImageIcon {
        private Optional<Image> icon = Optional.empty();
        private Optional<Image> dark_icon = Optional.empty();
        private Optional<StreamIconPosition> icon_position = Optional.empty();
        private Optional<String> desc = Optional.empty();

        public Optional<Image> getDarkIcon() {
            return dark_icon;
        }

        public Optional<String> getDesc() {
            return desc;
        }

        public Optional<Image> getIcon() {
            return icon;
        }

        public Optional<StreamIconPosition> getIconPosition() {
            return icon_position;
        }

        public StreamImageIcon setDarkIcon(Image darkIcon) {
            this.dark_icon = Optional.ofNullable(darkIcon);
            return this;
        }

        public StreamImageIcon setDesc(String desc) {
            this.desc = Optional.ofNullable(desc);
            return this;
        }

        public StreamImageIcon setIcon(Image icon) {
            this.icon = Optional.ofNullable(icon);
            return this;
        }

        public StreamImageIcon setIconPosition(StreamIconPosition iconPosition) {
            this.icon_position = Optional.ofNullable(iconPosition);
            return this;
        }
    }
    /**
     * Every member is optional. The operations field holds a raw Jackson ArrayNode, so its
     * contents are not typed by this class.
     */
    public static class StreamImageItem {
        private Optional<StreamImage> image = Optional.empty();
        private Optional<List<StreamImageIcon>> initial_icon = Optional.empty();
        private Optional<StreamImageIcon> sub_title = Optional.empty();
        private Optional<ArrayNode> operations = Optional.empty();
        private Optional<ResourceItem> resourceItems = Optional.empty();
        private Optional<String> resource_key_id = Optional.empty();
        private Optional<Long> duration = Optional.empty();
        private Optional<Long> view = Optional.empty();
        private Optional<ImageLauncher> launcher = Optional.empty();

        /**
         * The primitive long overload always produces a present value. Use the Long overload below
         * to clear the field with null.
         */
        @Deprecated
        public StreamImageItem setDuration(long duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }
        /**
         * This is a primitive overload like setDuration(long): a literal argument binds here, and
         * it can never leave view empty.
         */
        @Deprecated
        public StreamImageItem setView(long view) {
            this.view = Optional.ofNullable(view);
            return this;
        }
        public StreamImageItem setDuration(Long duration) {
            this.duration = Optional.ofNullable(duration);
            return this;
        }
        public StreamImageItem setView(Long view) {
            this.view = Optional.ofNullable(view);
            return this;
        }

        public Optional<Long> getDuration() {
            return duration;
        }

        public Optional<StreamImage> getImage() {
            return image;
        }

        public Optional<List<StreamImageIcon>> getInitialIcon() {
            return initial_icon;
        }

        public Optional<ImageLauncher> getLauncher() {
            return launcher;
        }

        public Optional<ArrayNode> getOperations() {
            return operations;
        }

        public Optional<ResourceItem> getResourceItems() {
            return resourceItems;
        }

        public Optional<String> getResourceKeyId() {
            return resource_key_id;
        }

        public Optional<StreamImageIcon> getSubTitle() {
            return sub_title;
        }

        public Optional<Long> getView() {
            return view;
        }

        public StreamImageItem setImage(StreamImage image) {
            this.image = Optional.ofNullable(image);
            return this;
        }

        /**
         * The list reference is stored as given, so the caller's later changes to that list show
         * through getInitialIcon().
         */
        public StreamImageItem setInitialIcon(List<StreamImageIcon> initialIcon) {
            this.initial_icon = Optional.ofNullable(initialIcon);
            return this;
        }

        public StreamImageItem setLauncher(ImageLauncher launcher) {
            this.launcher = Optional.ofNullable(launcher);
            return this;
        }

        public StreamImageItem setOperations(ArrayNode operations) {
            this.operations = Optional.ofNullable(operations);
            return this;
        }

        public StreamImageItem setResourceItems(ResourceItem resourceItems) {
            this.resourceItems = Optional.ofNullable(resourceItems);
            return this;
        }

        public StreamImageItem setResourceKeyId(String resourceKeyId) {
            this.resource_key_id = Optional.ofNullable(resourceKeyId);
            return this;
        }

        public StreamImageItem setSubTitle(StreamImageIcon subTitle) {
            this.sub_title = Optional.ofNullable(subTitle);
            return this;
        }
    }
    /**
     * This payload carries both the newer optional image_items and the deprecated required
     * image_list.
     */
    @NamespaceName(name = "StreamImageList", namespace = "Template")
    public static class StreamImageList implements InstructionPayload {
        @Deprecated
        private Optional<StreamImagePosition> image_position = Optional.empty();
        private Optional<List<StreamImageItem>> image_items = Optional.empty();
        private Optional<Integer> image_seq_id = Optional.empty();

        /**
         * The primitive int overload autoboxes, so the sequence id is always present afterwards.
         * The Integer overload below is the one that accepts null.
         */
        @Deprecated
        public StreamImageList setImageSeqId(int imageSeqId) {
            this.image_seq_id = Optional.ofNullable(imageSeqId);
            return this;
        }
        public StreamImageList() {
        }

        /**
         * image_list is a plain field, not an Optional. Unset means null, and the getter returns
         * it unchanged.
         */
        @Required
        @Deprecated
        private List<Image> image_list;
        /**
         * The list reference is kept as given rather than copied into a new list.
         */
        public StreamImageList(List<Image> imageList) {
            this.image_list = imageList;
        }

        public StreamImageList setImageSeqId(Integer imageSeqId) {
            this.image_seq_id = Optional.ofNullable(imageSeqId);
            return this;
        }
        public Optional<List<StreamImageItem>> getImageItems() {
            return image_items;
        }

        @Required
        @Deprecated
        public List<Image> getImageList() {
            return image_list;
        }

        @Deprecated
        public Optional<StreamImagePosition> getImagePosition() {
            return image_position;
        }

        public Optional<Integer> getImageSeqId() {
            return image_seq_id;
        }

        public StreamImageList setImageItems(List<StreamImageItem> imageItems) {
            this.image_items = Optional.ofNullable(imageItems);
            return this;
        }

        @Required
        @Deprecated
        public StreamImageList setImageList(List<Image> imageList) {
            this.image_list = imageList;
            return this;
        }

        @Deprecated
        public StreamImageList setImagePosition(StreamImagePosition imagePosition) {
            this.image_position = Optional.ofNullable(imagePosition);
            return this;
        }
    }
    /**
     * Every field is optional. Prices, raise and raise_percent are Doubles, while trade_vol is a
     * Long.
     */
    public static class StockItem {
        private Optional<String> name = Optional.empty();
        private Optional<String> code = Optional.empty();
        private Optional<String> time = Optional.empty();
        private Optional<String> deep_link = Optional.empty();
        private Optional<Double> raise = Optional.empty();
        private Optional<Double> raise_percent = Optional.empty();
        private Optional<Double> high_price = Optional.empty();
        private Optional<Double> low_price = Optional.empty();
        private Optional<Double> open_price = Optional.empty();
        private Optional<Double> close_price = Optional.empty();
        private Optional<Long> trade_vol = Optional.empty();
        private Optional<List<HistoryStockData>> history_stock_list = Optional.empty();
        private Optional<String> market = Optional.empty();
        private Optional<String> label = Optional.empty();
        private Optional<String> statusType = Optional.empty();

        /**
         * Each deprecated primitive setter in this class autoboxes, so its field is always present
         * afterwards. A literal argument binds to these setters rather than to the boxed overloads
         * below.
         */
        @Deprecated
        public StockItem setClosePrice(double closePrice) {
            this.close_price = Optional.ofNullable(closePrice);
            return this;
        }
        @Deprecated
        public StockItem setHighPrice(double highPrice) {
            this.high_price = Optional.ofNullable(highPrice);
            return this;
        }
        @Deprecated
        public StockItem setLowPrice(double lowPrice) {
            this.low_price = Optional.ofNullable(lowPrice);
            return this;
        }
        @Deprecated
        public StockItem setOpenPrice(double openPrice) {
            this.open_price = Optional.ofNullable(openPrice);
            return this;
        }
        @Deprecated
        public StockItem setRaise(double raise) {
            this.raise = Optional.ofNullable(raise);
            return this;
        }
        @Deprecated
        public StockItem setRaisePercent(double raisePercent) {
            this.raise_percent = Optional.ofNullable(raisePercent);
            return this;
        }
        @Deprecated
        public StockItem setTradeVol(long tradeVol) {
            this.trade_vol = Optional.ofNullable(tradeVol);
            return this;
        }
        /**
         * The boxed setters are the only way to store null through an overload that shares a name
         * with a primitive one.
         */
        public StockItem setClosePrice(Double closePrice) {
            this.close_price = Optional.ofNullable(closePrice);
            return this;
        }

        public StockItem setHighPrice(Double highPrice) {
            this.high_price = Optional.ofNullable(highPrice);
            return this;
        }

        public StockItem setLowPrice(Double lowPrice) {
            this.low_price = Optional.ofNullable(lowPrice);
            return this;
        }

        public StockItem setOpenPrice(Double openPrice) {
            this.open_price = Optional.ofNullable(openPrice);
            return this;
        }

        public StockItem setRaise(Double raise) {
            this.raise = Optional.ofNullable(raise);
            return this;
        }

        public StockItem setRaisePercent(Double raisePercent) {
            this.raise_percent = Optional.ofNullable(raisePercent);
            return this;
        }
        public StockItem setTradeVol(Long tradeVol) {
            this.trade_vol = Optional.ofNullable(tradeVol);
            return this;
        }

        public Optional<Double> getClosePrice() {
            return close_price;
        }

        public Optional<String> getCode() {
            return code;
        }

        public Optional<String> getDeepLink() {
            return deep_link;
        }

        public Optional<Double> getHighPrice() {
            return high_price;
        }

        public Optional<List<HistoryStockData>> getHistoryStockList() {
            return history_stock_list;
        }

        public Optional<String> getLabel() {
            return label;
        }

        public Optional<Double> getLowPrice() {
            return low_price;
        }

        public Optional<String> getMarket() {
            return market;
        }

        public Optional<String> getName() {
            return name;
        }

        public Optional<Double> getOpenPrice() {
            return open_price;
        }

        public Optional<Double> getRaise() {
            return raise;
        }

        public Optional<Double> getRaisePercent() {
            return raise_percent;
        }

        public Optional<String> getStatusType() {
            return statusType;
        }

        public Optional<String> getTime() {
            return time;
        }

        public Optional<Long> getTradeVol() {
            return trade_vol;
        }

        public StockItem setCode(String code) {
            this.code = Optional.ofNullable(code);
            return this;
        }

        public StockItem setDeepLink(String deepLink) {
            this.deep_link = Optional.ofNullable(deepLink);
            return this;
        }

        /**
         * The history list reference is stored directly, so the caller's later changes to it
         * remain visible here.
         */
        public StockItem setHistoryStockList(List<HistoryStockData> historyStockList) {
            this.history_stock_list = Optional.ofNullable(historyStockList);
            return this;
        }

        public StockItem setLabel(String label) {
            this.label = Optional.ofNullable(label);
            return this;
        }

        public StockItem setMarket(String market) {
            this.market = Optional.ofNullable(market);
            return this;
        }

        public StockItem setName(String name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public StockItem setStatusType(String statusType) {
            this.statusType = Optional.ofNullable(statusType);
            return this;
        }

        public StockItem setTime(String time) {
            this.time = Optional.ofNullable(time);
            return this;
        }
    }
    /**
     * StockDetail follows the same pattern as StockItem: deprecated primitive setters always store
     * a present value, and boxed setters accept null.
     */
    public static class StockDetail {
        private Optional<String> code = Optional.empty();
        private Optional<String> market = Optional.empty();
        private Optional<String> name = Optional.empty();
        private Optional<Double> highest_price = Optional.empty();
        private Optional<Double> lowest_price = Optional.empty();
        private Optional<Double> close_price = Optional.empty();
        private Optional<Double> cur_price = Optional.empty();
        private Optional<Double> change_amount = Optional.empty();
        private Optional<Double> change_ratio = Optional.empty();

        /**
         * A double literal binds to this deprecated overload. Calling it with a Double variable
         * binds to setChangeAmount(Double) instead.
         */
        @Deprecated
        public StockDetail setChangeAmount(double changeAmount) {
            this.change_amount = Optional.ofNullable(changeAmount);
            return this;
        }
        @Deprecated
        public StockDetail setChangeRatio(double changeRatio) {
            this.change_ratio = Optional.ofNullable(changeRatio);
            return this;
        }
        @Deprecated
        public StockDetail setClosePrice(double closePrice) {
            this.close_price = Optional.ofNullable(closePrice);
            return this;
        }
        @Deprecated
        public StockDetail setCurPrice(double curPrice) {
            this.cur_price = Optional.ofNullable(curPrice);
            return this;
        }
        @Deprecated
        public StockDetail setHighestPrice(double highestPrice) {
            this.highest_price = Optional.ofNullable(highestPrice);
            return this;
        }
        @Deprecated
        public StockDetail setLowestPrice(double lowestPrice) {
            this.lowest_price = Optional.ofNullable(lowestPrice);
            return this;
        }
        public StockDetail setChangeAmount(Double changeAmount) {
            this.change_amount = Optional.ofNullable(changeAmount);
            return this;
        }

        public StockDetail setChangeRatio(Double changeRatio) {
            this.change_ratio = Optional.ofNullable(changeRatio);
            return this;
        }

        public StockDetail setClosePrice(Double closePrice) {
            this.close_price = Optional.ofNullable(closePrice);
            return this;
        }

        public StockDetail setCurPrice(Double curPrice) {
            this.cur_price = Optional.ofNullable(curPrice);
            return this;
        }

        public StockDetail setHighestPrice(Double highestPrice) {
            this.highest_price = Optional.ofNullable(highestPrice);
            return this;
        }

        public StockDetail setLowestPrice(Double lowestPrice) {
            this.lowest_price = Optional.ofNullable(lowestPrice);
            return this;
        }

        public Optional<Double> getChangeAmount() {
            return change_amount;
        }

        public Optional<Double> getChangeRatio() {
            return change_ratio;
        }

        public Optional<Double> getClosePrice() {
            return close_price;
        }

        public Optional<String> getCode() {
            return code;
        }

        public Optional<Double> getCurPrice() {
            return cur_price;
        }

        public Optional<Double> getHighestPrice() {
            return highest_price;
        }

        public Optional<Double> getLowestPrice() {
            return lowest_price;
        }

        public Optional<String> getMarket() {
            return market;
        }

        public Optional<String> getName() {
            return name;
        }

        public StockDetail setCode(String code) {
            this.code = Optional.ofNullable(code);
            return this;
        }

        public StockDetail setMarket(String market) {
            this.market = Optional.ofNullable(market);
            return this;
        }

        public StockDetail setName(String name) {
            this.name = Optional.ofNullable(name);
            return this;
        }
    }
    /**
     * stocks is the one required member of this payload.
     */
    @NamespaceName(name = "Stock", namespace = "Template")
    public static class Stock implements InstructionPayload {
        private Optional<String> tip = Optional.empty();
        private Optional<String> h5_url = Optional.empty();
        private Optional<Launcher> intent = Optional.empty();
        private Optional<Image> skill_icon = Optional.empty();

        /**
         * StockDetail list
         */
        @Required
        private List<StockDetail> stocks;
        public Stock() {
        }
        /**
         * The given list is stored by reference.
         */
        public Stock(List<StockDetail> stocks) {
            this.stocks = stocks;
        }

        public Optional<String> getH5Url() {
            return h5_url;
        }

        public Optional<Launcher> getIntent() {
            return intent;
        }

        /**
         * Skill icon of the item
         *
         * @return skill_icon
         */
        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        /**
         * StockDetail list
         *
         * @return stocks
         */
        @Required
        public List<StockDetail> getStocks() {
            return stocks;
        }

        public Optional<String> getTip() {
            return tip;
        }

        public Stock setH5Url(String h5Url) {
            this.h5_url = Optional.ofNullable(h5Url);
            return this;
        }

        public Stock setIntent(Launcher intent) {
            this.intent = Optional.ofNullable(intent);
            return this;
        }

        /**
         * Skill icon of the item
         *
         * @param skillIcon Skill icon of the item
         */
        public Stock setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.ofNullable(skillIcon);
            return this;
        }

        /**
         * StockDetail list
         *
         * @param stocks StockDetail list
         */
        @Required
        public Stock setStocks(List<StockDetail> stocks) {
            // The argument is assigned directly, not wrapped in an Optional. Passing null leaves
            // getStocks() returning null.
            this.stocks = stocks;
            return this;
        }

        public Stock setTip(String tip) {
            this.tip = Optional.ofNullable(tip);
            return this;
        }
    }
    /**
     * The required members are plain fields, so an object built with the no-argument constructor
     * has null strings, episode_num 0 and payment false.
     */
    public static class StationItem {
        private Optional<Image> album_cover = Optional.empty();

        /**
         * sub category
         */
        private Optional<String> category = Optional.empty();

        /**
         * album id
         */
        @Required
        private String id;

        /**
         * aiAlbum id
         */
        @Required
        private String ai_album_id;

        /**
         * title of the album.
         */
        @Required
        private String album_name;

        /**
         * origin category
         */
        @Required
        private String origin;

        /**
         * Chinese name
         */
        @Required
        private String chinese_name;

        /**
         * num of episodes
         */
        @Required
        private int episode_num;

        /**
         * is pay
         */
        @Required
        private boolean payment;
        /**
         * With this constructor, "unset" cannot be told apart from episode_num 0 or payment false,
         * because primitives have no null.
         */
        public StationItem() {
        }
        /**
         * The arguments are assigned in the order of the parameter list. Swapping two String
         * parameters would compile without error and store them in the wrong fields.
         */
        public StationItem(String id, String ai_album_id, String album_name, String origin, String chinese_name, int episode_num, boolean payment) {
            this.id = id;
            this.ai_album_id = ai_album_id;
            this.album_name = album_name;
            this.origin = origin;
            this.chinese_name = chinese_name;
            this.episode_num = episode_num;
            this.payment = payment;
        }

        /**
         * aiAlbum id
         *
         * @return ai_album_id
         */
        @Required
        public String getAiAlbumId() {
            return ai_album_id;
        }
        /**
         * album cover
         *
         * @return album_cover
         */
        public Optional<Image> getAlbumCover() {
            return album_cover;
        }
        /**
         * title of the album.
         *
         * @return album_name
         */
        @Required
        public String getAlbumName() {
            return album_name;
        }
        /**
         * sub category
         *
         * @return category
         */
        public Optional<String> getCategory() {
            return category;
        }
        /**
         * Chinese name
         *
         * @return chinese_name
         */
        @Required
        public String getChineseName() {
            return chinese_name;
        }
        /**
         * num of episodes
         *
         * @return episode_num
         */
        @Required
        public int getEpisodeNum() {
            return episode_num;
        }
        /**
         * album id
         *
         * @return id
         */
        @Required
        public String getId() {
            return id;
        }
        /**
         * origin category
         *
         * @return origin
         */
        @Required
        public String getOrigin() {
            return origin;
        }
        @Required
        public boolean isPayment() {
            return payment;
        }
        /**
         * aiAlbum id
         *
         * @param aiAlbumId aiAlbum id
         */
        @Required
        public StationItem setAiAlbumId(String aiAlbumId) {
            this.ai_album_id = aiAlbumId;
            return this;
        }
        /**
         * album cover
         *
         * @param albumCover album cover
         */
        public StationItem setAlbumCover(Image albumCover) {
            this.album_cover = Optional.ofNullable(albumCover);
            return this;
        }
        /**
         * title of the album.
         *
         * @param albumName title of the album.
         */
        @Required
        public StationItem setAlbumName(String albumName) {
            this.album_name = albumName;
            return this;
        }
        /**
         * sub category
         *
         * @param category sub category
         */
        public StationItem setCategory(String category) {
            this.category = Optional.ofNullable(category);
            return this;
        }
        /**
         * Chinese name
         *
         * @param chineseName Chinese name
         */
        @Required
        public StationItem setChineseName(String chineseName) {
            this.chinese_name = chineseName;
            return this;
        }
        /**
         * num of episodes
         *
         * @param episodeNum num of episodes
         */
        @Required
        public StationItem setEpisodeNum(int episodeNum) {
            // No range check is made, so negative values are stored as given.
            this.episode_num = episodeNum;
            return this;
        }
        /**
         * album id
         *
         * @param id album id
         */
        @Required
        public StationItem setId(String id) {
            this.id = id;
            return this;
        }
        /**
         * origin category
         *
         * @param origin origin category
         */
        @Required
        public StationItem setOrigin(String origin) {
            this.origin = origin;
            return this;
        }
        /**
         * is pay
         *
         * @param Payment is pay
         */
        @Required
        public StationItem setPayment(boolean Payment) {
            this.payment = Payment;
            return this;
        }
    }
    /**
     * items is required. title and skill_icon may stay empty.
     */
    @NamespaceName(name = "Stations", namespace = "Template")
    public static class Stations implements InstructionPayload {
        private Optional<Image> skill_icon = Optional.empty();
        private Optional<String> title = Optional.empty();

        /**
         * StationItem list
         */
        @Required
        private List<StationItem> items;
        /**
         * This leaves items null until setItems or the list constructor supplies it.
         */
        public Stations() {
        }
        public Stations(List<StationItem> items) {
            this.items = items;
        }

        /**
         * StationItem list
         *
         * @return items
         */
        @Required
        public List<StationItem> getItems() {
            return items;
        }
        /**
         * Skill icon of the item
         *
         * @return skill_icon
         */
        public Optional<Image> getSkillIcon() {
            return skill_icon;
        }

        public Optional<String> getTitle() {
            return title;
        }
        /**
         * StationItem list
         *
         * @param items StationItem list
         */
        @Required
        public Stations setItems(List<StationItem> items) {
            // The list is stored by reference, and null is accepted without a check.
            this.items = items;
            return this;
        }
        /**
         * Skill icon of the item
         *
         * @param skillIcon Skill icon of the item
         */
        public Stations setSkillIcon(Image skillIcon) {
            this.skill_icon = Optional.ofNullable(skillIcon);
            return this;
        }

        public Stations setTitle(String title) {
            this.title = Optional.ofNullable(title);
            return this;
        }
    }
    /**
     * This payload's only member is optional, so an instance with nothing set still carries an
     * empty load_info.
     */
    @NamespaceName(name = "StartDeepResearchCard", namespace = "Template")
    public static class StartDeepResearchCard implements InstructionPayload {
        /**
         * 深度研究的卡片加载信息<p/>
         */
        private Optional<CardLoadInfo> load_info = Optional.empty();

        /**
         * 深度研究的卡片加载信息<p/>
         * @return load_info 深度研究的卡片加载信息<p/>
         */
        public Optional<CardLoadInfo> getLoadInfo() {
            return load_info;
        }

        /**
         * 深度研究的卡片加载信息<p/>
         *
         * @param loadInfo 深度研究的卡片加载信息
         */
        public StartDeepResearchCard setLoadInfo(CardLoadInfo loadInfo) {
            this.load_info = Optional.ofNullable(loadInfo);
            return this;
        }
    }
    /**
     * name is required and plain, while image and score are optional.
     */
    public static class SportMatchTeam {
        private Optional<Image> image = Optional.empty();
        private Optional<Integer> score = Optional.empty();
        /**
         * A primitive int literal binds to this deprecated overload and always yields a present
         * score. Only setScore(Integer) can store null.
         */
        @Deprecated
        public SportMatchTeam setScore(int score) {
            this.score = Optional.ofNullable(score);
            return this;
        }

        @Required
        private String name;
        /**
         * This constructor leaves name null.
         */
        public SportMatchTeam() {
        }
        public SportMatchTeam(String name) {
            this.name = name;
        }
        public SportMatchTeam setScore(Integer score) {
            this.score = Optional.ofNullable(score);
            return this;
        }
        public Optional<Image> getImage() {
            return image;
        }

        @Required
        public String getName() {
            return name;
        }

        public Optional<Integer> getScore() {
            return score;
        }

        public SportMatchTeam setImage(Image image) {
            this.image = Optional.ofNullable(image);
            return this;
        }

        @Required
        public SportMatchTeam setName(String name) {
            this.name = name;
            return this;
        }
    }
    /**
     * Both date and moments are required plain fields, and the no-argument constructor leaves both
     * null.
     */
    public static class SportMatchSchedule {

        /**
         * 比赛日期
         */
        @Required
        private String date;

        @Required
        private List<SportMatchMoment> moments;
        public SportMatchSchedule() {
        }
        /**
         * The moments list is kept by reference, not copied.
         */
        public SportMatchSchedule(String date, List<SportMatchMoment> moments) {
            this.date = date;
            this.moments = moments;
        }

        /**
         * 比赛日期
         *
         * @return date
         */
        @Required
        public String getDate() {
            return date;
        }

        @Required
        public List<SportMatchMoment> getMoments() {
            return moments;
        }

        /**
         * 比赛日期
         *
         * @param date 比赛日期
         */
        @Required
        public SportMatchSchedule setDate(String date) {
            this.date = date;
            return this;
        }

        /**
         * No null or empty-list check is made on the argument.
         */
        @Required
        public SportMatchSchedule setMoments(List<SportMatchMoment> moments) {
            this.moments = moments;
            return this;
        }
    }
}
