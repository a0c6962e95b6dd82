/*
 * Stand-in (not the real service) for the postal address search that the app reaches through
 * libnetwork/epost/EpostApi.kt (its host is the epost.base.url setting). It holds a few addresses
 * and answers a search with those whose road or lot address holds the query, in the XML that
 * EpostResponse.Post reads: <post><pageinfo>...</pageinfo><itemlist><item>...</item></itemlist></post>.
 *
 * Endpoint:
 *   GET /KpostPortal/openapi?regkey=&target=postNew&currentPage=&countPerPage=&query=
 *       the page of matching addresses (400 without a regkey or query)
 */
package com.zennedex.egloo.stub.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EpostStubServer extends StubHttpServer {
    /** The addresses it holds: road address, lot address, postcode. */
    public final List<String[]> addresses = new ArrayList<>(List.of(
            new String[]{"1 Sejong-daero, Jung-gu, Seoul", "31 Taepyeongno 1-ga, Jung-gu, Seoul", "04524"},
            new String[]{"209 Sejong-daero, Jongno-gu, Seoul", "1-68 Sejongno, Jongno-gu, Seoul", "03171"},
            new String[]{"55 Haeundaehaebyeon-ro, Haeundae-gu, Busan", "1015 U-dong, Haeundae-gu, Busan", "48099"}));

    @Override
    public synchronized EpostStubServer start() throws java.io.IOException {
        super.start();
        return this;
    }

    @Override
    public String origin() { return super.origin(); }

    @Override
    protected Reply handle(Req req) {
        if (!req.method.equals("GET") || !req.path.equals("/KpostPortal/openapi")) return null;
        String query = req.query.get("query");
        if (query == null || query.isBlank() || req.query.getOrDefault("regkey", "").isBlank()) return error(400, "regkey and query needed");
        int perPage = Math.max(1, req.intParam("countPerPage", 10)), currentPage = Math.max(1, req.intParam("currentPage", 1));
        List<String[]> found = new ArrayList<>();
        for (String[] a : addresses) {
            if ((a[0] + " " + a[1]).toLowerCase(Locale.ROOT).contains(query.trim().toLowerCase(Locale.ROOT))) found.add(a);
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><post><pageinfo><countPerPage>" + perPage
                + "</countPerPage><currentPage>" + currentPage + "</currentPage><totalCount>" + found.size()
                + "</totalCount><totalPage>" + ((found.size() + perPage - 1) / perPage) + "</totalPage></pageinfo><itemlist>");
        for (int i = (currentPage - 1) * perPage; i < Math.min(found.size(), currentPage * perPage); i++) {
            xml.append("<item><address>").append(found.get(i)[0]).append("</address><addrjibun>").append(found.get(i)[1])
                    .append("</addrjibun><postcd>").append(found.get(i)[2]).append("</postcd></item>");
        }
        byte[] out = xml.append("</itemlist></post>").toString().getBytes(StandardCharsets.UTF_8);
        return Reply.ok((Raw) os -> os.write(out));
    }
}
