/*
 * Part of the server stand-in (see ApiServer): the app API's paths for suppliers and their shops,
 * cases and evaluations, the supplier search, the enterprise's supplier library, letters, the hire
 * check and upload keys.
 */
package server;

import static server.ApiServer.fail;
import static server.ApiServer.ok;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class IndexApi {

    /** Sort codes of the search, as the app sends them. */
    private static final int SORT_SALE = 6;
    private static final int SORT_PRAISE = 1;
    private static final int SORT_EVALUATE = 8;

    private IndexApi() {
    }

    static void register(ApiServer s) {
        s.route("shop/getShopInfo", r -> withShop(s, r, shop -> ok(shopInfo(s, shop))));
        s.route("shop/getShopCurrentInfo", r -> withShop(s, r, shop -> {
            JSONObject info = pick(s, shop, "headUrl", "name", "provinceName", "cityName");
            List<JSONObject> evaluations = evaluations(s, shop);
            int good = count(evaluations, 1);
            info.put("goodScore", String.valueOf(good));
            info.put("totalCnt", String.valueOf(evaluations.size()));
            info.put("positive", evaluations.isEmpty() ? "0" : String.valueOf(good * 100 / evaluations.size()));
            return ok(info);
        }));
        s.route("shop/getShopCaseList", r -> withShop(s, r, shop -> {
            List<JSONObject> cases = rows(s, "cases", shop);
            cases.forEach(row -> row.put("userId", row.get("shopId")));
            return ok(page(r, cases));
        }));
        s.route("shop/getShopCaseInfo", r -> {
            JSONObject found = s.find("cases", "directoryId", r.string("directoryId"));
            if (found == null) {
                return fail(2002, "案例不存在");
            }
            JSONObject info = JSON.parseObject(s.withUrls(found.toJSONString()));
            info.put("userId", found.get("shopId"));
            return ok(info);
        });
        s.route("shop/getEvalueation", r -> withShop(s, r, shop -> ok(evalTag(s, shop, (int) r.number("size", 10)))));
        s.route("shop/getEvalDistribution", r -> withShop(s, r, shop -> ok(distribution(s, shop, (int) r.number("topN", 6)))));
        s.route("shop/getEvaluationList", r -> withShop(s, r, shop -> {
            int type = (int) r.number("type", 0);
            boolean withComment = r.number("hasContent", 0) == 1;
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject evaluation : evaluations(s, shop)) {
                if ((type == 0 || evaluation.getIntValue("type") == type)
                        && (!withComment || !AppApi.isEmpty(evaluation.getString("comment")))) {
                    list.add(evaluation);
                }
            }
            list.sort(Comparator.comparingLong((JSONObject e) -> e.getLongValue("dateline")).reversed());
            JSONArray answer = new JSONArray();
            for (JSONObject evaluation : page(r, list)) {
                JSONObject row = (JSONObject) evaluation.clone();
                row.put("score", 3 - evaluation.getIntValue("type"));
                row.put("overallScore", (evaluation.getFloatValue("quality") + evaluation.getFloatValue("speed")
                        + evaluation.getFloatValue("attitude")) / 3);
                answer.add(row);
            }
            return ok(answer);
        }));

        s.route("search/enterpriseSeach", r -> ok(page(r, search(s, r))));

        s.route("shop/getShopCollect", r -> AppApi.withUser(s, r, user -> ok(collection(s, user, r.string("shopId")) != null)));
        s.route("shop/setShopCollect", r -> AppApi.withUser(s, r, user -> withShop(s, r, shop -> {
            if (collection(s, user, r.string("shopId")) == null) {
                JSONObject row = new JSONObject();
                row.put("enterpriseId", user.get("enterpriseId"));
                row.put("shopId", shop.get("shopId"));
                s.data.getJSONArray("collections").add(row);
            }
            return ok(null);
        })));
        s.route("shop/removeShopCollect", r -> AppApi.withUser(s, r, user -> {
            s.data.getJSONArray("collections").remove(collection(s, user, r.string("shopId")));
            return ok(null);
        }));
        s.route("shop/getShopCollectList", r -> AppApi.withUser(s, r, user -> {
            List<JSONObject> shops = new ArrayList<>();
            for (Object o : s.data.getJSONArray("collections")) {
                JSONObject row = (JSONObject) o;
                if (row.getLongValue("enterpriseId") == user.getLongValue("enterpriseId")) {
                    shops.add(supplier(s, s.find("shops", "shopId", row.get("shopId"))));
                }
            }
            return ok(page(r, shops));
        }));

        s.route("letter/getLetterNotReadList", r -> AppApi.withUser(s, r, user -> {
            JSONObject center = new JSONObject();
            center.put("order", notRead(s, user, 1));
            center.put("approve", notRead(s, user, 2));
            return ok(center);
        }));
        s.route("letter/getLetterList", r -> AppApi.withUser(s, r, user -> {
            List<JSONObject> list = letters(s, user, (int) r.number("eventTypeId", 0));
            list.sort(Comparator.comparingLong((JSONObject l) -> l.getLongValue("sendTime")).reversed());
            return ok(page(r, list));
        }));
        s.route("letter/markLetterState", r -> AppApi.withUser(s, r, user -> {
            for (JSONObject letter : letters(s, user, 0)) {
                if (letter.getString("id").equals(r.string("letterId"))) {
                    letter.put("readedFlg", Integer.parseInt(r.string("state")));
                    return ok(null);
                }
            }
            return fail(2003, "消息不存在");
        }));

        s.route("order/checkUserPub", r -> AppApi.withUser(s, r, user -> ok(user.getJSONArray("permissions").contains("order_list_add"))));
        s.route("sys/getFileUploadParam", r -> AppApi.withUser(s, r, user -> {
            JSONArray keys = new JSONArray();
            JSONArray names = r.params.getJSONArray("name");
            for (int i = 0; names != null && i < names.size(); i++) {
                JSONObject key = new JSONObject();
                key.put("filename", names.getString(i));
                key.put("key", r.string("belongToDomain") + "/" + r.string("belongToSystem") + "/" + s.newToken() + "/" + names.getString(i));
                key.put("token", s.newToken());
                keys.add(key);
            }
            return ok(keys);
        }));
    }

    interface ShopHandler {
        Object handle(JSONObject shop);
    }

    private static Object withShop(ApiServer s, ApiServer.Request r, ShopHandler handler) {
        JSONObject shop = s.find("shops", "shopId", r.string("shopId"));
        return shop == null ? fail(2001, "店铺不存在") : handler.handle(shop);
    }

    /** The shop's fields of the given names, with the server's address in its picture urls. */
    private static JSONObject pick(ApiServer s, JSONObject shop, String... keys) {
        JSONObject picked = new JSONObject();
        for (String key : keys) {
            picked.put(key, shop.get(key));
        }
        return JSON.parseObject(s.withUrls(picked.toJSONString()));
    }

    private static JSONObject shopInfo(ApiServer s, JSONObject shop) {
        JSONObject info = pick(s, shop, "headUrl", "name", "provinceName", "cityName", "skills", "companyIntro",
                "userCertificate", "realInfo");
        if (info.get("realInfo") == null) {
            info.put("realInfo", new JSONObject());
        }
        return info;
    }

    /** The rows of a list that belong to the shop, in their seeded order. */
    private static List<JSONObject> rows(ApiServer s, String list, JSONObject shop) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : s.data.getJSONArray(list)) {
            if (((JSONObject) o).getLongValue("shopId") == shop.getLongValue("shopId")) {
                rows.add(JSON.parseObject(s.withUrls(((JSONObject) o).toJSONString())));
            }
        }
        return rows;
    }

    private static List<JSONObject> evaluations(ApiServer s, JSONObject shop) {
        return rows(s, "evaluations", shop);
    }

    private static int count(List<JSONObject> evaluations, int type) {
        int n = 0;
        for (JSONObject evaluation : evaluations) {
            n += evaluation.getIntValue("type") == type ? 1 : 0;
        }
        return n;
    }

    /** The impressions the shop's evaluations gave, most given first, at most top of them. */
    private static JSONArray impressions(List<JSONObject> evaluations, int top) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JSONObject evaluation : evaluations) {
            for (Object tag : evaluation.getJSONArray("impress")) {
                counts.merge((String) tag, 1, Integer::sum);
            }
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(counts.entrySet());
        sorted.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        JSONArray tags = new JSONArray();
        for (Map.Entry<String, Integer> entry : sorted.subList(0, Math.min(top, sorted.size()))) {
            JSONObject tag = new JSONObject();
            tag.put("name", entry.getKey());
            tag.put("num", entry.getValue());
            tags.add(tag);
        }
        return tags;
    }

    private static JSONObject evalTag(ApiServer s, JSONObject shop, int size) {
        List<JSONObject> evaluations = evaluations(s, shop);
        JSONObject tag = new JSONObject();
        tag.put("goodNum", count(evaluations, 1));
        tag.put("midNum", count(evaluations, 2));
        tag.put("badNum", count(evaluations, 3));
        tag.put("num", evaluations.size());
        tag.put("tags", impressions(evaluations, size));
        return tag;
    }

    /** The shop's average scores against those of its trade, and its counts by kind. */
    private static JSONObject distribution(ApiServer s, JSONObject shop, int topN) {
        List<JSONObject> evaluations = evaluations(s, shop);
        JSONObject domain = shop.getJSONObject("domainEvalLevel");
        JSONObject level = new JSONObject();
        JSONObject answer = new JSONObject();
        for (String score : new String[]{"quality", "speed", "attitude"}) {
            float sum = 0;
            for (JSONObject evaluation : evaluations) {
                sum += evaluation.getFloatValue(score);
            }
            float average = evaluations.isEmpty() ? 0 : sum / evaluations.size();
            level.put(score, average);
            float trade = domain != null ? domain.getFloatValue(score) : 0;
            answer.put(score + "Per", trade > 0 ? (average - trade) / trade : 0);
        }
        answer.put("userEvalLevel", level);
        answer.put("domainEvalLevel", domain != null ? domain : new JSONObject());
        answer.put("goodScore", count(evaluations, 1));
        answer.put("middleScore", count(evaluations, 2));
        answer.put("poorScore", count(evaluations, 3));
        answer.put("totalCnt", evaluations.size());
        answer.put("impressionTop", impressions(evaluations, topN));
        return answer;
    }

    /** A shop as a row of the supplier lists. */
    private static JSONObject supplier(ApiServer s, JSONObject shop) {
        JSONObject row = pick(s, shop, "headUrl", "brandName", "provinceName", "cityName", "lastQuarterCount_All");
        row.put("id", shop.get("shopId"));
        List<JSONObject> evaluations = evaluations(s, shop);
        row.put("goodCommentRatio", evaluations.isEmpty() ? "0" : String.valueOf((float) count(evaluations, 1) / evaluations.size()));
        row.put("evaluationCount", evaluations.size());
        List<JSONObject> cases = rows(s, "cases", shop);
        row.put("caseNum", cases.size());
        row.put("caseInfo", cases.isEmpty() ? null : cases.get(0));
        row.put("expertTagNames", shop.get("skills"));
        return row;
    }

    /** The shops whose name or skills hold the query, in the category and region asked, sorted. */
    private static List<JSONObject> search(ApiServer s, ApiServer.Request r) {
        String query = r.string("query");
        String region = r.string("cityName");
        JSONArray categoryIds = r.params.getJSONArray("categoryIds");
        List<JSONObject> found = new ArrayList<>();
        for (Object o : s.data.getJSONArray("shops")) {
            JSONObject shop = (JSONObject) o;
            String words = shop.getString("name") + shop.getString("brandName") + shop.getString("skills") + categoryNames(s, shop);
            boolean inCategory = categoryIds == null || categoryIds.isEmpty()
                    || shop.getJSONArray("categoryIds").toJavaList(Long.class).contains(categoryIds.getLong(0));
            boolean inRegion = AppApi.isEmpty(region) || region.equals(shop.getString("provinceName")) || region.equals(shop.getString("cityName"));
            if ((AppApi.isEmpty(query) || words.contains(query.trim())) && inCategory && inRegion) {
                found.add(supplier(s, shop));
            }
        }
        int sort = (int) r.number("sortType", 5);
        String key = sort == SORT_SALE ? "lastQuarterCount_All" : sort == SORT_PRAISE ? "goodCommentRatio" : sort == SORT_EVALUATE ? "evaluationCount" : null;
        if (key != null) {
            found.sort(Comparator.comparingDouble((JSONObject row) -> row.getDoubleValue(key)).reversed());
        }
        return found;
    }

    /** The names of the shop's categories and of their sub-categories it is in. */
    private static String categoryNames(ApiServer s, JSONObject shop) {
        StringBuilder names = new StringBuilder();
        JSONArray ids = shop.getJSONArray("categoryIds");
        for (Object o : s.data.getJSONArray("categories")) {
            JSONObject category = (JSONObject) o;
            List<Object> kinds = new ArrayList<>(category.getJSONArray("list"));
            kinds.add(category);
            for (Object kind : kinds) {
                if (ids.toJavaList(Long.class).contains(((JSONObject) kind).getLong("categoryId"))) {
                    names.append(((JSONObject) kind).getString("categoryName"));
                }
            }
        }
        return names.toString();
    }

    /** Page start (from 1) of size rows. */
    private static <T> List<T> page(ApiServer.Request r, List<T> rows) {
        int size = (int) r.number("size", 10);
        int from = (int) (r.number("start", 1) - 1) * size;
        return from >= rows.size() || from < 0 ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private static JSONObject collection(ApiServer s, JSONObject user, String shopId) {
        for (Object o : s.data.getJSONArray("collections")) {
            JSONObject row = (JSONObject) o;
            if (row.getLongValue("enterpriseId") == user.getLongValue("enterpriseId") && row.getString("shopId").equals(shopId)) {
                return row;
            }
        }
        return null;
    }

    /** The user's letters of one kind (1 orders, 2 approvals; 0 all). */
    private static List<JSONObject> letters(ApiServer s, JSONObject user, int eventTypeId) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : s.data.getJSONArray("letters")) {
            JSONObject letter = (JSONObject) o;
            if (letter.getLongValue("userId") == user.getLongValue("userId")
                    && (eventTypeId == 0 || letter.getIntValue("eventTypeId") == eventTypeId)) {
                list.add(letter);
            }
        }
        return list;
    }

    private static JSONObject notRead(ApiServer s, JSONObject user, int eventTypeId) {
        JSONArray unread = new JSONArray();
        for (JSONObject letter : letters(s, user, eventTypeId)) {
            if (letter.getIntValue("readedFlg") == 0) {
                unread.add(letter);
            }
        }
        JSONObject notRead = new JSONObject();
        notRead.put("count", unread.size());
        notRead.put("eventTypeId", eventTypeId);
        notRead.put("list", unread);
        return notRead;
    }
}
