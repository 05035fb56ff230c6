/*
 * A small stand-in for the dental-nurse agency's API, for runs and tests. It answers every path the
 * app calls (all POST, JSON or multipart bodies) and keeps its state in memory: registered users,
 * timesheet entries, expenses, availability and uploaded images. The read-only data (practices,
 * compliance documents, notifications) comes from one JSON file loaded at start; the documents it
 * names, and the uploaded images, are served by GET under /files/.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class StubServer {

    private static final String NO_USER = "User not found.";
    private static final String NO_TIMESHEET = "You must submit timesheet before you submit expenses.";
    private static final String[] EXPENSE_FIELDS = {"mileage", "parking_fees", "fare", "tolls", "extras"};
    private static final String[] EXPENSE_IMAGES = {"parking_image", "fare_image", "toll_image", "extras_image"};
    private static final Set<String> ROUTES = Set.of("login", "register", "forget", "my_profile", "edit_profile",
            "compliance_doc", "notifications", "all_practice", "search_timesheet", "worksheet", "worksheet_reports",
            "search_expenses", "add_expenses", "my_availability", "my_availability_submit", "my_availability_remove");

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer server;
    private final Path filesDir;
    private final Map<String, String> practices = new LinkedHashMap<>();
    private final Map<String, List<Map<String, String>>> documents = new HashMap<>();
    private final Map<String, List<Map<String, String>>> notifications = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, StoredFile> uploads = new HashMap<>();
    private int nextUserId = 1;
    private int nextEntryId = 1;
    private int nextUploadId = 1;

    private static final class User {
        final String id;
        final String email;
        final String payrollNo;
        String fname;
        String lname;
        String postalCode;
        String gdcNumber;
        String phone;
        String dob;
        String photo;
        String deviceType = "";
        String deviceToken = "";
        final List<Entry> entries = new ArrayList<>();
        final Map<String, Map<String, String>> expenses = new HashMap<>();
        final TreeMap<String, Map<String, String>> availability = new TreeMap<>();

        User(String id, String email, String payrollNo) {
            this.id = id;
            this.email = email;
            this.payrollNo = payrollNo;
        }
    }

    /** One submitted timesheet entry. */
    private static final class Entry {
        String id;
        String date;
        String practice;
        String startTime;
        String endTime;
        String lunchBreak;
        String totalTime;
        String isCompleted;
        String comments;
        String managerName;
        String managerEmail;
        String bookingType;
    }

    private static final class StoredFile {
        final String contentType;
        final byte[] data;

        StoredFile(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** Request fields: text values (read trimmed, "" when absent), JSON arrays as string lists, files. */
    private static final class Request {
        final Map<String, String> text = new HashMap<>();
        final Map<String, List<String>> lists = new HashMap<>();
        final Map<String, Multipart.Part> files = new HashMap<>();

        String get(String key) {
            String value = text.get(key);
            return value == null ? "" : value.trim();
        }
    }

    private StubServer(int port, Path dataFile) throws IOException {
        filesDir = dataFile.toAbsolutePath().getParent().resolve("files");
        loadData(dataFile);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static StubServer start(int port, Path dataFile) {
        try {
            StubServer stub = new StubServer(port, dataFile);
            stub.server.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/data.json");
        System.out.println(start(port, dataFile).baseUrl());
    }

    private void loadData(Path dataFile) throws IOException {
        JsonObject root = new JsonParser().parse(Files.readString(dataFile)).getAsJsonObject();
        for (JsonElement e : root.getAsJsonArray("practices")) {
            JsonObject p = e.getAsJsonObject();
            practices.put(p.get("value").getAsString(), p.get("title").getAsString());
        }
        readPerEmail(root.getAsJsonObject("documents"), documents);
        readPerEmail(root.getAsJsonObject("notifications"), notifications);
    }

    private static void readPerEmail(JsonObject byEmail, Map<String, List<Map<String, String>>> into) {
        for (Map.Entry<String, JsonElement> e : byEmail.entrySet()) {
            List<Map<String, String>> items = new ArrayList<>();
            for (JsonElement item : e.getValue().getAsJsonArray()) {
                Map<String, String> fields = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> f : item.getAsJsonObject().entrySet()) {
                    fields.put(f.getKey(), f.getValue().getAsString());
                }
                items.add(fields);
            }
            into.put(e.getKey().toLowerCase(Locale.ROOT), items);
        }
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                if (!ex.getRequestMethod().equals("GET")) {
                    sendJson(ex, 405, refusal(0, "Method not allowed."));
                } else {
                    serveFile(ex, path.substring("/files/".length()));
                }
                return;
            }
            String route = path.substring(1);
            if (!ROUTES.contains(route)) {
                sendJson(ex, 404, refusal(0, "Not found."));
                return;
            }
            if (!ex.getRequestMethod().equals("POST")) {
                sendJson(ex, 405, refusal(0, "Method not allowed."));
                return;
            }
            Request req;
            try {
                req = readRequest(ex);
            } catch (IllegalArgumentException | JsonParseException | IllegalStateException e) {
                sendJson(ex, 400, refusal(0, "Malformed request body."));
                return;
            }
            Map<String, Object> answer;
            synchronized (this) {
                answer = dispatch(route, req);
            }
            sendJson(ex, 200, answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, refusal(0, "Internal error."));
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> dispatch(String route, Request req) {
        if (route.equals("login")) {
            return login(req);
        } else if (route.equals("register")) {
            return register(req);
        } else if (route.equals("forget")) {
            return forget(req);
        } else if (route.equals("all_practice")) {
            return list("Practices found.", practiceList());
        }
        User user = users.get(req.get(route.equals("add_expenses") ? "nurse_id" : "user_id"));
        if (user == null) {
            return refusal(-1, NO_USER);
        }
        switch (route) {
            case "my_profile": return myProfile(user);
            case "edit_profile": return editProfile(user, req);
            case "compliance_doc": return list("Compliance documents found.", complianceDocs(user));
            case "notifications": return list("Notifications found.", notificationList(user));
            case "search_timesheet": return searchTimesheet(user, req);
            case "worksheet": return worksheet(user, req);
            case "worksheet_reports": return list("Worksheet reports found.", worksheetReports(user));
            case "search_expenses": return searchExpenses(user, req);
            case "add_expenses": return addExpenses(user, req);
            case "my_availability": return list("Availability found.", availabilityList(user));
            case "my_availability_submit": return submitAvailability(user, req);
            case "my_availability_remove": return removeAvailability(user, req);
            default: throw new IllegalStateException("no handler for " + route);
        }
    }

    private Request readRequest(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Request req = new Request();
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
            String boundary = Multipart.boundary(type);
            if (boundary == null) {
                throw new IllegalArgumentException("multipart without boundary");
            }
            for (Multipart.Part part : Multipart.parse(body, boundary)) {
                if (part.filename == null) {
                    req.text.put(part.name, part.text());
                } else if (part.data.length > 0) {
                    req.files.put(part.name, part);
                }
            }
        } else if (new String(body, StandardCharsets.UTF_8).trim().length() > 0) {
            JsonElement json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                JsonElement value = e.getValue();
                if (value.isJsonArray()) {
                    List<String> items = new ArrayList<>();
                    for (JsonElement item : value.getAsJsonArray()) {
                        items.add(item.isJsonPrimitive() ? item.getAsString() : item.toString());
                    }
                    req.lists.put(e.getKey(), items);
                } else if (value.isJsonPrimitive()) {
                    req.text.put(e.getKey(), value.getAsString());
                }
            }
        }
        return req;
    }

    private void sendJson(HttpExchange ex, int code, Map<String, Object> answer) throws IOException {
        send(ex, code, "application/json; charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        StoredFile file = null;
        synchronized (this) {
            if (name.startsWith("uploads/")) {
                file = uploads.get(name.substring("uploads/".length()));
            } else if (name.startsWith("docs/") && isDocument(name.substring("docs/".length()))) {
                Path doc = filesDir.resolve(name.substring("docs/".length()));
                if (Files.isRegularFile(doc)) {
                    file = new StoredFile(typeOf(doc.toString()), Files.readAllBytes(doc));
                }
            }
        }
        if (file == null) {
            sendJson(ex, 404, refusal(0, "Not found."));
        } else {
            send(ex, 200, file.contentType, file.data);
        }
    }

    /** Only the files data.json names are served from stubs/files/. */
    private boolean isDocument(String file) {
        for (List<Map<String, String>> docs : documents.values()) {
            for (Map<String, String> doc : docs) {
                if (file.equals(doc.get("file"))) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- answers ----

    private static Map<String, Object> refusal(int status, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("message", message);
        return answer;
    }

    private static Map<String, Object> list(String message, List<?> data) {
        Map<String, Object> answer = refusal(1, message);
        answer.put("data", data);
        return answer;
    }

    private Map<String, Object> login(Request req) {
        User user = userByEmail(req.get("email"));
        if (user == null || !user.payrollNo.equals(req.get("payroll_no"))) {
            return refusal(0, "Invalid email or payroll number.");
        }
        user.deviceType = req.get("device_type");
        user.deviceToken = req.get("device_token");
        Map<String, Object> answer = refusal(1, "Login successful.");
        answer.put("user_id", user.id);
        answer.put("nurse_name", fullName(user));
        return answer;
    }

    private Map<String, Object> register(Request req) {
        String email = req.get("email");
        if (email.isEmpty() || req.get("payroll_no").isEmpty()) {
            return refusal(0, "Email and payroll number are required.");
        }
        if (userByEmail(email) != null) {
            return refusal(0, "Email already exists.");
        }
        User user = new User(String.valueOf(nextUserId++), email, req.get("payroll_no"));
        user.fname = req.get("fname");
        user.lname = req.get("lname");
        user.postalCode = req.get("postal_code");
        user.gdcNumber = req.get("gdc_number");
        user.phone = req.get("phone");
        user.dob = req.get("dob");
        user.photo = storeUpload(req.files.get("image"));
        users.put(user.id, user);
        return refusal(1, "Registration successful.");
    }

    private Map<String, Object> forget(Request req) {
        if (userByEmail(req.get("email")) == null) {
            return refusal(0, "Email not registered.");
        }
        // The stub only checks that the email is registered and sends no mail, although this
        // answer says the payroll number was sent.
        return refusal(1, "Your payroll number has been sent to your email.");
    }

    private Map<String, Object> myProfile(User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("name", fullName(user));
        data.put("fname", user.fname);
        data.put("lname", user.lname);
        data.put("payroll_code", user.payrollNo);
        data.put("profile_pic", user.photo == null ? null : uploadUrl(user.photo));
        data.put("gdc_registration_number", user.gdcNumber);
        data.put("emp_email", user.email);
        data.put("phone", user.phone);
        data.put("postal_code", user.postalCode);
        data.put("dob", user.dob);
        Map<String, Object> answer = refusal(1, "Profile found.");
        answer.put("data", data);
        return answer;
    }

    /** A sent field replaces the stored one; fields left out of the form keep their value. */
    private Map<String, Object> editProfile(User user, Request req) {
        user.fname = req.text.containsKey("fname") ? req.get("fname") : user.fname;
        user.lname = req.text.containsKey("lname") ? req.get("lname") : user.lname;
        user.postalCode = req.text.containsKey("postal_code") ? req.get("postal_code") : user.postalCode;
        user.gdcNumber = req.text.containsKey("gdc_number") ? req.get("gdc_number") : user.gdcNumber;
        user.phone = req.text.containsKey("phone") ? req.get("phone") : user.phone;
        user.dob = req.text.containsKey("dob") ? req.get("dob") : user.dob;
        String photo = storeUpload(req.files.get("image"));
        if (photo != null) {
            if (user.photo != null) {
                uploads.remove(user.photo);
            }
            user.photo = photo;
        }
        return refusal(1, "Profile updated successfully.");
    }

    private List<Map<String, String>> practiceList() {
        List<Map<String, String>> data = new ArrayList<>();
        for (Map.Entry<String, String> p : practices.entrySet()) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("value", p.getKey());
            row.put("title", p.getValue());
            data.add(row);
        }
        return data;
    }

    private List<Map<String, String>> complianceDocs(User user) {
        List<Map<String, String>> data = new ArrayList<>();
        for (Map<String, String> doc : forEmail(documents, user)) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("file_name", doc.get("file_name"));
            row.put("url_name", baseUrl() + "files/docs/" + doc.get("file"));
            data.add(row);
        }
        return data;
    }

    private List<Map<String, String>> notificationList(User user) {
        List<Map<String, String>> data = new ArrayList<>();
        for (Map<String, String> n : forEmail(notifications, user)) {
            Map<String, String> row = new LinkedHashMap<>();
            for (String key : new String[] {"title", "message", "date", "time"}) {
                row.put(key, n.getOrDefault(key, ""));
            }
            data.add(row);
        }
        return data;
    }

    private Map<String, Object> searchTimesheet(User user, Request req) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Entry e : entriesOn(user, req.get("date"))) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("start_time", e.startTime);
            row.put("end_time", e.endTime);
            row.put("lunch_break", e.lunchBreak);
            row.put("total_time", e.totalTime);
            row.put("practice_id", e.practice);
            row.put("practice_title", practiceTitle(e.practice));
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("worksheet_status", rows.size());
        data.put("worksheet_data", rows);
        Map<String, Object> answer = refusal(1, rows.isEmpty() ? "No timesheet for this date." : "Timesheet found.");
        answer.put("data", data);
        return answer;
    }

    private Map<String, Object> worksheet(User user, Request req) {
        String date = req.get("date");
        if (!isDate(date)) {
            return refusal(0, "Please enter a valid date.");
        }
        if (!practices.containsKey(req.get("practice"))) {
            return refusal(0, "Please select a practice.");
        }
        if (entriesOn(user, date).size() >= 2) {
            return refusal(0, "You can only submit two timesheets a day.");
        }
        Entry e = new Entry();
        e.id = String.valueOf(nextEntryId++);
        e.date = date;
        e.practice = req.get("practice");
        e.startTime = req.get("am_start_time");
        e.endTime = req.get("am_end_time");
        e.lunchBreak = req.get("lunch_time");
        e.totalTime = req.get("am_total_time");
        e.isCompleted = req.get("is_completed");
        e.comments = req.get("comments");
        e.managerName = req.get("manager_name");
        e.managerEmail = req.get("manager_email");
        e.bookingType = req.get("booking_type");
        user.entries.add(e);
        return refusal(1, "Timesheet submitted successfully.");
    }

    private List<Map<String, String>> worksheetReports(User user) {
        List<Map<String, String>> data = new ArrayList<>();
        for (Entry e : user.entries) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("id", e.id);
            row.put("title", practiceTitle(e.practice));
            row.put("date", e.date);
            row.put("status", "Pending");
            row.put("booking_type", e.bookingType);
            row.put("start_time", e.startTime);
            row.put("end_time", e.endTime);
            row.put("total_time", e.totalTime);
            row.put("comments", e.comments);
            row.put("lunch_break", e.lunchBreak);
            row.put("is_completed", e.isCompleted);
            data.add(row);
        }
        return data;
    }

    private Map<String, Object> searchExpenses(User user, Request req) {
        String date = req.get("date");
        if (entriesOn(user, date).isEmpty()) {
            return refusal(0, NO_TIMESHEET);
        }
        Map<String, String> stored = user.expenses.get(date);
        if (stored == null) {
            Map<String, Object> answer = refusal(1, "No expenses submitted for this date.");
            answer.put("expenses_status", 0);
            return answer;
        }
        Map<String, String> data = new LinkedHashMap<>();
        for (String field : EXPENSE_FIELDS) {
            data.put(field, stored.getOrDefault(field, ""));
        }
        String practice = stored.getOrDefault("practice", "");
        data.put("practice_title", practiceTitle(practice));
        data.put("practice_id", practice);
        for (String image : EXPENSE_IMAGES) {
            data.put(image, stored.containsKey(image) ? uploadUrl(stored.get(image)) : "");
        }
        Map<String, Object> answer = refusal(1, "Expenses found.");
        answer.put("expenses_status", 1);
        answer.put("data", data);
        return answer;
    }

    /** Non-empty values and sent files fill or override that day's record; empty ones change nothing. */
    private Map<String, Object> addExpenses(User user, Request req) {
        String date = req.get("date");
        if (entriesOn(user, date).isEmpty()) {
            return refusal(0, NO_TIMESHEET);
        }
        String practice = req.get("practice");
        if (!practice.isEmpty() && !practices.containsKey(practice)) {
            return refusal(0, "Please select a practice.");
        }
        Map<String, String> changes = new HashMap<>();
        for (String field : EXPENSE_FIELDS) {
            if (!req.get(field).isEmpty()) {
                changes.put(field, req.get(field));
            }
        }
        if (!practice.isEmpty()) {
            changes.put("practice", practice);
        }
        boolean anyFile = false;
        for (String image : EXPENSE_IMAGES) {
            anyFile |= req.files.containsKey(image);
        }
        if (changes.isEmpty() && !anyFile) {
            return refusal(0, "Please enter at least one expense.");
        }
        Map<String, String> stored = user.expenses.computeIfAbsent(date, d -> new HashMap<>());
        for (String image : EXPENSE_IMAGES) {
            String name = storeUpload(req.files.get(image));
            if (name != null) {
                String old = stored.put(image, name);
                if (old != null) {
                    uploads.remove(old);
                }
            }
        }
        stored.putAll(changes);
        return refusal(1, "Expenses submitted successfully.");
    }

    private List<Map<String, String>> availabilityList(User user) {
        return new ArrayList<>(user.availability.values());
    }

    private Map<String, Object> submitAvailability(User user, Request req) {
        List<String> dates = req.lists.getOrDefault("dates", new ArrayList<>());
        if (dates.isEmpty()) {
            return refusal(0, "Please select at least one date.");
        }
        for (String date : dates) {
            if (!isDate(date)) {
                return refusal(0, "Invalid date: " + date);
            }
        }
        for (String date : dates) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("date", date);
            row.put("type", req.get("type"));
            row.put("start_hour", req.get("start_hour"));
            row.put("end_hour", req.get("end_hour"));
            user.availability.put(date, row);
        }
        return refusal(1, "Availability saved.");
    }

    private Map<String, Object> removeAvailability(User user, Request req) {
        if (user.availability.remove(req.get("date")) == null) {
            return refusal(0, "No availability on that date.");
        }
        return refusal(1, "Availability removed.");
    }

    // ---- helpers ----

    private User userByEmail(String email) {
        for (User user : users.values()) {
            if (user.email.equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    private static String fullName(User user) {
        return (user.fname + " " + user.lname).trim();
    }

    private static List<Map<String, String>> forEmail(Map<String, List<Map<String, String>>> byEmail, User user) {
        return byEmail.getOrDefault(user.email.toLowerCase(Locale.ROOT), new ArrayList<>());
    }

    private static List<Entry> entriesOn(User user, String date) {
        List<Entry> found = new ArrayList<>();
        for (Entry e : user.entries) {
            if (e.date.equals(date)) {
                found.add(e);
            }
        }
        return found;
    }

    private String practiceTitle(String value) {
        return practices.getOrDefault(value, "");
    }

    private static boolean isDate(String s) {
        try {
            LocalDate.parse(s, DateTimeFormatter.ISO_LOCAL_DATE);
            return s.length() == 10;
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    /** Keeps an uploaded file in memory and returns its name under /files/uploads/, or null for none. */
    private String storeUpload(Multipart.Part part) {
        if (part == null) {
            return null;
        }
        String ext = "";
        int dot = part.filename.lastIndexOf('.');
        if (dot >= 0 && part.filename.substring(dot + 1).matches("[A-Za-z0-9]{1,5}")) {
            ext = part.filename.substring(dot).toLowerCase(Locale.ROOT);
        }
        String type = typeOf(ext);
        if (type.equals("application/octet-stream") && part.contentType != null
                && !part.contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            type = part.contentType;
        }
        String name = (nextUploadId++) + ext;
        uploads.put(name, new StoredFile(type, part.data));
        return name;
    }

    private String uploadUrl(String name) {
        return baseUrl() + "files/uploads/" + name;
    }

    private static String typeOf(String fileName) {
        String name = fileName.toLowerCase(Locale.ROOT);
        if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (name.endsWith(".gif")) {
            return "image/gif";
        } else if (name.endsWith(".webp")) {
            return "image/webp";
        } else if (name.endsWith(".pdf")) {
            return "application/pdf";
        }
        return "application/octet-stream";
    }
}
