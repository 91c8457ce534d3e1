package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Patient payments ("ToothPay" / BNPL): a clinic creates a payment link for a patient, the
 * patient accepts it on the public page (served by StubPages), the clinic can ask for refunds,
 * set the patient file number, list/filter them and export them as an .xlsx sheet.
 */
final class PaymentApi {

    private PaymentApi() {
    }

    static void register(Router r) {
        r.get("api/v1/patient_payment/list", req -> Json.copyAll(req.slice(filtered(req), 10)));
        r.get("api/v1/patient_payment/export", PaymentApi::export);
        r.post("api/v1/patient_payment/refund", PaymentApi::refund);
        r.post("api/v1/patient_payment", PaymentApi::create);
        r.put("api/v1/patient_payment/{id}", PaymentApi::setFileNumber);
        r.post("api/v1/patient_payment/{id}", PaymentApi::setFileNumber);
        r.get("api/v1/patient-payment/{id}", req -> requirePayment(req, req.pathInt(0)).deepCopy());
    }

    static JsonObject requirePayment(Req req, int id) {
        JsonObject p = Store.find(req.store.patientPayments, "id", id);
        if (p == null || Json.integer(p, "user_id", 0) != req.userId())
            throw new ApiException(404, "The payment could not be found.");
        return p;
    }

    private static String first(Req req, String... keys) {
        for (String k : keys)
            if (req.has(k))
                return req.str(k);
        return null;
    }

    private static Object create(Req req) {
        Store s = req.store;
        JsonObject user = req.requireUser();
        int userId = Json.integer(user, "id", 0);
        JsonObject country = req.country();
        if (!Json.bool(s.settingsFor(country), "enable_bnpl", false))
            throw new ApiException(403, "Patient payments are not available in your country.", "E104");
        String name = first(req, "patient_name", "name");
        if (name == null || name.isBlank())
            throw ApiException.invalid("The patient name field is required.");
        String phone = first(req, "phone_number", "phone");
        if (phone == null || phone.replaceAll("\\D", "").isEmpty())
            throw ApiException.invalid("The patient phone number field is required.");
        double amount = Json.dbl(Json.obj("v", first(req, "total_amount", "amount")), "v", 0);
        if (amount <= 0)
            throw ApiException.invalid("The amount must be greater than zero.");
        List<JsonObject> providers = Json.objects(Json.array(s.seed, "bnpl_providers"));
        int providerId = Json.integer(Json.obj("v", first(req, "bnpl_provider_id", "provider_id")), "v", 0);
        JsonObject provider = Store.find(providers, "id", providerId);
        if (provider == null && !providers.isEmpty())
            provider = providers.get(0);
        double max = Json.dbl(provider, "max_amount", 0);
        if (max > 0 && amount > max)
            throw ApiException.invalid("The amount can't be more than " + max + ".");
        String now = Store.now();
        int id = s.nextId("patient_payment");
        JsonObject payment = Json.obj("id", id, "uuid", UUID.randomUUID().toString(), "provider", provider == null ? null : provider.deepCopy(),
                "user_id", userId, "patient_name", name.trim(), "patient_file_number", first(req, "patient_file_number", "reference"),
                "procedure_type", first(req, "procedure_type"), "description", first(req, "description", "notes"),
                "total_amount", amount, "payment_provider", Json.integer(provider, "provider_id", 1), "status", 0, "submitted", 0,
                "currency", s.currencyFor(country).deepCopy(), "refunds", new JsonArray(),
                "email", first(req, "email"), "phone_number", first(req, "phone_number", "phone"),
                "national_id", first(req, "national_id"), "clinic_id", req.integer("clinic_id", 0),
                "created_at", now, "updated_at", now);
        s.patientPayments.add(payment);
        return payment.deepCopy();
    }

    private static Object refund(Req req) {
        Store s = req.store;
        JsonObject payment = requirePayment(req, Json.integer(Json.obj("v", first(req, "patient_payment_id", "id")), "v", 0));
        int status = Json.integer(payment, "status", 0);
        if (status != 1 && status != 3)
            throw ApiException.invalid("Only accepted payments can be refunded.");
        double amount = req.dbl("amount", 0);
        double refunded = 0;
        for (JsonObject r : Json.objects(Json.array(payment, "refunds")))
            if (Json.integer(r, "status", 0) != 3)
                refunded += Json.dbl(r, "amount", 0);
        double left = Json.dbl(payment, "total_amount", 0) - refunded;
        if (amount <= 0 || amount > left + 0.001)
            throw ApiException.invalid("The refund amount must be between 0 and " + Json.round2(left) + ".");
        String now = Store.now();
        String reason = first(req, "reason", "status");
        Json.array(payment, "refunds").add(Json.obj("id", s.nextId("refund"), "patient_payment_id", Json.integer(payment, "id", 0),
                "reason", reason, "rejected_reason", null, "status", 0, "amount", amount, "created_at", now, "updated_at", now));
        payment.addProperty("updated_at", now);
        return payment.deepCopy();
    }

    private static Object setFileNumber(Req req) {
        JsonObject payment = requirePayment(req, req.pathInt(0));
        String number = first(req, "patient_file_number", "text", "message");
        if (number == null || number.isBlank())
            throw ApiException.invalid("The patient file number field is required.");
        payment.addProperty("patient_file_number", number.trim());
        payment.addProperty("updated_at", Store.now());
        return Json.of("The patient file number has been saved.");
    }

    /**
     * filter_status 1 current (pending/accepted), 2 history (failed/paid/rejected), 3 accounting
     * (accepted or paid); enum_date 0 all, 1 today, 2 last 7 days, 3 last 30 days, 4 date_from..date_to.
     */
    static List<JsonObject> filtered(Req req) {
        Store s = req.store;
        int userId = req.userId();
        int filter = req.integer("filter_status", 0), dateFilter = req.integer("enum_date", 0);
        int provider = req.integer("bnpl_provider_id", 0);
        String search = req.str("search");
        String from = null, to = null;
        if (dateFilter == 1 || dateFilter == 2 || dateFilter == 3)
            from = Store.day(dateFilter == 1 ? 0 : dateFilter == 2 ? -7 : -30);
        if (dateFilter == 4) {
            from = req.str("date_from");
            to = req.str("date_to");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : Store.newestFirst(Store.where(s.patientPayments, "user_id", userId))) {
            int status = Json.integer(p, "status", 0);
            if (filter == 1 && status > 1 || filter == 2 && status < 2 || filter == 3 && status != 1 && status != 3)
                continue;
            if (provider > 0 && Json.integer(Json.object(p, "provider"), "id", 0) != provider)
                continue;
            String day = Json.str(p, "created_at").substring(0, 10);
            if (from != null && !from.isBlank() && day.compareTo(from.substring(0, Math.min(10, from.length()))) < 0)
                continue;
            if (to != null && !to.isBlank() && day.compareTo(to.substring(0, Math.min(10, to.length()))) > 0)
                continue;
            if (search != null && !search.isBlank()) {
                String text = (Json.str(p, "patient_name") + " " + Json.str(p, "phone_number") + " " + Json.str(p, "uuid") + " "
                        + Json.str(p, "patient_file_number")).toLowerCase(Locale.ROOT);
                if (!text.contains(search.toLowerCase(Locale.ROOT).trim()))
                    continue;
            }
            out.add(p);
        }
        return out;
    }

    private static Object export(Req req) throws IOException {
        List<List<String>> rows = new ArrayList<>();
        rows.add(List.of("ID", "Date", "Patient", "Phone", "File number", "Amount", "Currency", "Status", "Refunded"));
        String[] statuses = {"Pending", "Accepted", "Failed", "Paid", "Rejected"};
        for (JsonObject p : filtered(req)) {
            double refunded = 0;
            for (JsonObject r : Json.objects(Json.array(p, "refunds")))
                refunded += Json.dbl(r, "amount", 0);
            int st = Json.integer(p, "status", 0);
            rows.add(List.of(String.valueOf(Json.integer(p, "id", 0)), Json.str(p, "created_at"), Json.str(p, "patient_name"),
                    String.valueOf(Json.str(p, "phone_number")), String.valueOf(Json.str(p, "patient_file_number")),
                    String.valueOf(Json.dbl(p, "total_amount", 0)), String.valueOf(Json.str(Json.object(p, "currency"), "code")),
                    st >= 0 && st < statuses.length ? statuses[st] : String.valueOf(st), String.valueOf(refunded)));
        }
        Router.Raw raw = new Router.Raw(200, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", xlsx(rows));
        raw.headers.put("Content-Disposition", "attachment; filename=\"export_toothpay.xlsx\"");
        return raw;
    }

    /** A one-sheet .xlsx with inline strings: the smallest file spreadsheet programs open. */
    static byte[] xlsx(List<List<String>> rows) throws IOException {
        StringBuilder sheet = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
                + "<worksheet xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\"><sheetData>");
        for (int r = 0; r < rows.size(); r++) {
            sheet.append("<row r=\"").append(r + 1).append("\">");
            for (int c = 0; c < rows.get(r).size(); c++)
                sheet.append("<c r=\"").append((char) ('A' + c)).append(r + 1).append("\" t=\"inlineStr\"><is><t>")
                        .append(String.valueOf(rows.get(r).get(c)).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
                        .append("</t></is></c>");
            sheet.append("</row>");
        }
        sheet.append("</sheetData></worksheet>");
        String[][] files = {
                {"[Content_Types].xml", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                        + "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/><Default Extension=\"xml\" ContentType=\"application/xml\"/>"
                        + "<Override PartName=\"/xl/workbook.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml\"/>"
                        + "<Override PartName=\"/xl/worksheets/sheet1.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml\"/></Types>"},
                {"_rels/.rels", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">"
                        + "<Relationship Id=\"rId1\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument\" Target=\"xl/workbook.xml\"/></Relationships>"},
                {"xl/workbook.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><workbook xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\" "
                        + "xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\"><sheets><sheet name=\"Payments\" sheetId=\"1\" r:id=\"rId1\"/></sheets></workbook>"},
                {"xl/_rels/workbook.xml.rels", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">"
                        + "<Relationship Id=\"rId1\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/worksheet\" Target=\"worksheets/sheet1.xml\"/></Relationships>"},
                {"xl/worksheets/sheet1.xml", sheet.toString()}};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (String[] f : files) {
                zip.putNextEntry(new ZipEntry(f[0]));
                zip.write(f[1].getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }
}
