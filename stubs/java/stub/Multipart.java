/*
 * Part of the stand-in backend (StubServer): reads the multipart bodies the app sends.
 */
package stub;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Binary-safe reader for multipart/form-data bodies: splits the body at the boundary and reads each
 * part's name, optional filename and Content-Type. Part contents are kept as raw bytes.
 */
final class Multipart {

    /** One part of the form. filename is null for text parts. */
    static final class Part {
        final String name;
        final String filename;
        final String contentType;
        final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("(?i);\\s*boundary=(\"([^\"]+)\"|[^;\\s]+)");
    private static final Pattern NAME = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i);\\s*filename=\"([^\"]*)\"");

    private Multipart() {
    }

    /** Returns the boundary named in a multipart Content-Type header, or null when it has none. */
    static String boundary(String contentType) {
        Matcher m = BOUNDARY.matcher(contentType);
        if (!m.find()) {
            return null;
        }
        return m.group(2) != null ? m.group(2) : m.group(1);
    }

    /** Parses the body; throws IllegalArgumentException when it is not well-formed. */
    static List<Part> parse(byte[] body, String boundary) {
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = {'\r', '\n', '\r', '\n'};
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, first, 0);
        if (pos < 0) {
            throw new IllegalArgumentException("boundary not found");
        }
        pos += first.length;
        while (true) {
            if (startsWith(body, pos, "--")) {
                return parts;
            }
            // RFC 2046 lets spaces or tabs follow the boundary before the line break, but this
            // stub rejects anything other than CRLF there.
            if (!startsWith(body, pos, "\r\n")) {
                throw new IllegalArgumentException("bad delimiter line");
            }
            pos += 2;
            int headersEnd = indexOf(body, headerEnd, pos);
            if (headersEnd < 0) {
                throw new IllegalArgumentException("part headers not terminated");
            }
            String headers = new String(body, pos, headersEnd - pos, StandardCharsets.UTF_8);
            int start = headersEnd + headerEnd.length;
            int end = indexOf(body, delimiter, start);
            if (end < 0) {
                throw new IllegalArgumentException("part not terminated");
            }
            parts.add(part(headers, Arrays.copyOfRange(body, start, end)));
            pos = end + delimiter.length;
        }
    }

    private static Part part(String headers, byte[] data) {
        String disposition = null;
        String type = null;
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String key = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
            String value = line.substring(colon + 1).trim();
            if (key.equals("content-disposition")) {
                disposition = value;
            } else if (key.equals("content-type")) {
                type = value;
            }
        }
        if (disposition == null) {
            throw new IllegalArgumentException("part without Content-Disposition");
        }
        Matcher name = NAME.matcher(disposition);
        if (!name.find()) {
            throw new IllegalArgumentException("part without name");
        }
        Matcher filename = FILENAME.matcher(disposition);
        return new Part(name.group(1), filename.find() ? filename.group(1) : null, type, data);
    }

    private static boolean startsWith(byte[] body, int pos, String s) {
        if (pos + s.length() > body.length) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            if (body[pos + i] != s.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    private static int indexOf(byte[] body, byte[] target, int from) {
        outer:
        for (int i = from; i <= body.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (body[i + j] != target[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
