// Part of the stand-in server (see StandInServer): the news web view's partner: its configuration
// (sdk.cfg: the news page's URL and debug flag, as YLJsWebView reads them) and the news page, a
// list of the data file's news.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.Routes.obj;

final class NewsApi {
    private static final String PAGE = "https://news.example/v2/index.html";
    private final Routes routes;

    NewsApi(Routes routes) {
        this.routes = routes;
    }

    void register() {
        routes.on("config.example/sdk.cfg", r -> plain(obj("url", PAGE, "debug", false).toString(), "application/json"));
        routes.on(PAGE.substring("https://".length()), this::page);
    }

    private static Routes.Answer plain(String text, String type) {
        Routes.Answer a = new Routes.Answer();
        a.text = text;
        a.type = type + "; charset=utf-8";
        a.form = Codec.Form.PLAIN;
        return a;
    }

    private Routes.Answer page(Req r) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>资讯</title></head><body>");
        for (JsonElement e : routes.data.get("news").getAsJsonArray()) {
            JsonObject n = e.getAsJsonObject();
            html.append("<h3>").append(n.get("title").getAsString()).append("</h3><p>")
                    .append(n.get("text").getAsString()).append("</p>");
        }
        return plain(html.append("</body></html>").toString(), "text/html");
    }
}
