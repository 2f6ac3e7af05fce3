/*
 * Holds a response's status, body and headers, keeping the headers both as a map and as a list.
 * Each constructor builds whichever of the two it was not given from the other. The list is
 * exposed read-only.
 */
package net.jalvovia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class NetworkResponse {
    public final int statusCode;
    public final byte[] data;
    public final boolean notModified;
    public final Map headers;
    public final List headerList;

    public NetworkResponse(byte[] data, Map headers) {
        // A response built from a map alone always has status 200 and is never marked
        // not-modified.
        this(200, data, headers, toHeaderList(headers), false);
    }

    public NetworkResponse(int statusCode, byte[] data, boolean notModified,
                           long generatedTime, List headerList) {
        this(statusCode, data, toHeaderMap(headerList), headerList, notModified);
    }

    public NetworkResponse(int statusCode, byte[] data, Map headers, List headerList,
                           boolean notModified) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
        // The list is wrapped read-only, while the map is stored exactly as passed in.
        this.headerList = (headerList == null) ? null :
                Collections.unmodifiableList(headerList);
        this.notModified = notModified;
    }

    private static Map toHeaderMap(List headerList) {
        if (headerList == null) {
            return null;
        }

        if (headerList.isEmpty()) {
            // An empty list gives a shared immutable empty map instead of a new TreeMap.
            return Collections.emptyMap();
        }

        // Names match without regard to case, and a later duplicate replaces the value but keeps
        // the first key: Content-Type: a followed by content-type: b gives one entry, Content-Type
        // mapped to b.
        Map headers = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        Iterator iterator = headerList.iterator();
        while (iterator.hasNext()) {
            NetworkHeader header = (NetworkHeader) iterator.next();
            headers.put(header.headerName, header.headerValue);
        }
        return headers;
    }

    private static List toHeaderList(Map headers) {
        if (headers == null) {
            return null;
        }

        if (headers.isEmpty()) {
            return Collections.emptyList();
        }

        List headerList = new ArrayList(headers.size());
        Iterator iterator = headers.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            headerList.add(new NetworkHeader((String) entry.getKey(), (String) entry.getValue()));
        }
        return headerList;
    }
}
