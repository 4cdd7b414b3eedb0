/*
 * A stand-in for the ASMX XML web service that the app's screens ask (".../<service>.asmx/<Method>"),
 * which can't be reached from here. It answers each method by the last segment of the request's
 * path, computing the reply from service-data.txt by the posted form fields: <NewDataSet> with one
 * <Table> per row. User and password are taken as given (a plain stand-in for sign-in).
 *
 * Alone: java stubs/ServiceStub.java PORT [DATA]   (DATA defaults to stubs/service-data.txt)
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServiceStub {
    static final Pattern STATUS = Pattern.compile("WebService\\d+_Get_(\\w+)_Status");

    /** Each table's rows, a row being its columns by name in the data file's order. */
    final Map<String, List<Map<String, String>>> tables = new HashMap<>();
    /** The citizen reports received, oldest first. */
    final List<Map<String, String>> reports = new ArrayList<>();

    ServiceStub(String data) throws IOException {
        List<Map<String, String>> rows = null;
        String[] columns = null;
        for (String line : Files.readAllLines(Paths.get(data), StandardCharsets.UTF_8)) {
            if (line.startsWith("#")) {
                continue;
            } else if (line.startsWith("[")) {
                rows = new ArrayList<>();
                tables.put(line.substring(1, line.length() - 1), rows);
                columns = null;
            } else if (line.isEmpty()) {
                rows = null;
            } else if (columns == null) {
                columns = line.split("\\|");
            } else {
                String[] values = line.split("\\|", -1);
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 0; i < columns.length; i++) {
                    row.put(columns[i], values[i]);
                }
                rows.add(row);
            }
        }
    }

    /** The rows of a method's reply, or null for a method it does not know. */
    List<Map<String, String>> answer(String method, Map<String, String> f) {
        Matcher status = STATUS.matcher(method);
        if (status.matches()) {
            f.put("kind", status.group(1));
            return select("status", f, "Kind=kind No=permitno", "No", "Date", "Status");
        }
        switch (method) {
            case "WebService0_Excise_District":
            case "WebService9_Get_District":
                return select("district", f, "", "District_Code", "Excise_District");
            case "WebService19_Excise_Range":
                return select("district", f, "Excise_District=erange", "range_code", "range_desc");
            case "WebService10_Get_Budget_Year":
                return select("revenue", f, "", "Budget_Year", "BdgtYr");
            case "WebService11_Get_Revenue":
                return revenue(f.get("bdgtyr"), f.get("dstcode"));
            case "WebService0_WBP_Unit_Type":
                return select("office", f, "", "Unit_Type_Code", "Unit_Type_Desc");
            case "WebService0_Get_Unit":
                return select("office", f, "Unit_Type_Desc=uType", "Unit_Id", "Unit_Name");
            case "WebService0_Get_SubUnit":
                return select("office", f, "Unit_Type_Desc=uType Unit_Name=uName", "SubUnit_Type_Code", "SubUnit_Type_Desc");
            case "WebService0_Get_SubUnit_Name":
                return select("office", f, "Unit_Type_Desc=uType Unit_Name=uName SubUnit_Type_Desc=suTyp", "Office_Name", "nm");
            case "WebService0_Get_SubUnit_Details":
                return select("office", f, "Unit_Type_Desc=uType Unit_Name=uName SubUnit_Type_Desc=suTyp nm=suNam",
                        "Unit_Type_Desc", "Unit_Name", "SubUnit_Type_Desc", "Office_Name", "Name", "Rank", "Desig");
            case "WebService13_Get_Liquor_Cat":
                return select("liquor", f, "", "Liquor_cat_Code", "Liquor_Cat_Desc");
            case "WebService14_Get_Liquor_kind":
                return select("liquor", f, "Liquor_Cat_Desc=lcat", "Liquor_Kind_Code", "Liquor_Kind_desc");
            case "WebService15_Get_Liquor_Type":
                return select("liquor", f, "Liquor_Cat_Desc=lcat Liquor_Kind_desc=lkind", "Liquor_Type_Code", "Liquor_Type_Desc");
            case "WebService16_Get_Financial_Year":
                return select("liquor", f, "Liquor_Cat_Desc=lcat Liquor_Kind_desc=lkind Liquor_Type_Desc=ltype",
                        "Liquor_Product_Reg_No", "Liquor_Product_Reg_No1");
            case "WebService17_Get_Liq_Info":
            case "WebService18_Get_Liq_Report":
                return select("liquor", f, "Liquor_Cat_Desc=lcat Liquor_Kind_desc=lkind Liquor_Type_Desc=ltype Liquor_Product_Reg_No1=fy",
                        "liquor_Product_Reg_No", "doc_url", "Brand_x0020_Name", "MRP", "v_range", "Legend", "Measure", "Strength");
            case "WebService_Get_Brand_Desc":
                return select("liquor", f, "Liquor_Cat_Desc=lcat Liquor_Kind_desc=lkind Liquor_Type_Desc=ltype",
                        "Liquor_Brand_Code", "Liquor_Brand_Desc=Brand_x0020_Name");
            case "WebService_Get_Brand_Price":
                return select("liquor", f, "Liquor_Cat_Desc=lcat Liquor_Kind_desc=lkind Liquor_Type_Desc=ltype Brand_x0020_Name~bndnm",
                        "liquor_Product_Reg_No", "Brand_x0020_Name", "Measure", "MRP");
            case "Andriod_getSiteDistrict":
                return select("site", f, "", "district_code", "district_name");
            case "Andriod_getSitePS":
                return select("site", f, "district_name=district_name", "ps_code", "ps_name");
            case "Andriod_getSRetailShopDetails":
                return select("site", f, "district_name=district_name ps_name=ps_name", "Licensee_id_no", "licensee_name", "Site_Add");
            case "Andriod_webservice_Citizen_Service_Input":
                return report(f);
            default:
                return null;
        }
    }

    /**
     * The distinct rows of a table that pass every condition of where ("Column=field" equal to
     * the posted field, "Column~field" containing it, ignoring case), with the columns asked for
     * ("Name=Column" gives a column under another name).
     */
    List<Map<String, String>> select(String table, Map<String, String> f, String where, String... columns) {
        Set<Map<String, String>> out = new LinkedHashSet<>();
        rows:
        for (Map<String, String> row : tables.get(table)) {
            for (String condition : where.split(" ")) {
                if (condition.isEmpty()) continue;
                String[] c = condition.split("[=~]");
                String value = row.get(c[0]), wanted = f.getOrDefault(c[1], "");
                boolean pass = condition.contains("~") ? value.toLowerCase().contains(wanted.toLowerCase()) : value.equals(wanted);
                if (!pass) continue rows;
            }
            Map<String, String> result = new LinkedHashMap<>();
            for (String column : columns) {
                String[] c = column.split("=");
                result.put(c[0], row.get(c[c.length - 1]));
            }
            out.add(result);
        }
        return new ArrayList<>(out);
    }

    /**
     * The twelve months of a budget year beside the same months of the year before, for one
     * district or, for "--ALL--", all districts summed.
     */
    List<Map<String, String>> revenue(String bdgtyr, String district) {
        String year = null;
        for (Map<String, String> row : tables.get("revenue")) {
            if (row.get("BdgtYr").equals(bdgtyr)) year = row.get("Budget_Year");
        }
        List<Map<String, String>> out = new ArrayList<>();
        if (year == null) return out;
        String previous = String.valueOf(Integer.parseInt(year) - 1);
        List<String> months = new ArrayList<>(tables.get("revenue").get(0).keySet()).subList(3, 15);
        for (String month : months) {
            long current = 0, before = 0;
            for (Map<String, String> row : tables.get("revenue")) {
                if (!district.equals("--ALL--") && !row.get("Excise_District").equals(district)) continue;
                if (row.get("Budget_Year").equals(year)) current += Long.parseLong(row.get(month));
                if (row.get("Budget_Year").equals(previous)) before += Long.parseLong(row.get(month));
            }
            Map<String, String> result = new LinkedHashMap<>();
            result.put("Month", month);
            result.put("Previous_x0020_Year_x0020_Revenue_x0020_Collection", String.valueOf(before));
            result.put("Current_x0020_Year_x0020_Revenue_x0020_Collection", String.valueOf(current));
            out.add(result);
        }
        return out;
    }

    /** Stores the report with today's date; answers that mobile number's reports, newest last. */
    synchronized List<Map<String, String>> report(Map<String, String> f) {
        Map<String, String> report = new LinkedHashMap<>();
        for (String field : new String[] {"Mobile_No", "Report_Text", "Report_Image"}) {
            report.put(field, f.getOrDefault(field, ""));
        }
        report.put("Report_Date", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date()));
        reports.add(report);
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : reports) {
            if (r.get("Mobile_No").equals(report.get("Mobile_No"))) out.add(r);
        }
        return out;
    }

    static String xml(List<Map<String, String>> rows) {
        StringBuilder s = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<NewDataSet>\n");
        for (Map<String, String> row : rows) {
            s.append("  <Table>\n");
            for (Map.Entry<String, String> e : row.entrySet()) {
                String text = e.getValue().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
                s.append("    <").append(e.getKey()).append('>').append(text).append("</").append(e.getKey()).append(">\n");
            }
            s.append("  </Table>\n");
        }
        return s.append("</NewDataSet>\n").toString();
    }

    /** Serves the data on 127.0.0.1 at that port (0: a free one). */
    public static HttpServer start(int port, String data) throws IOException {
        ServiceStub stub = new ServiceStub(data);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> fields = new HashMap<>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            List<Map<String, String>> rows = path.contains(".asmx/") ? stub.answer(path.substring(path.lastIndexOf('/') + 1), fields) : null;
            byte[] reply = (rows == null ? "no such method: " + path : xml(rows)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", rows == null ? "text/plain; charset=utf-8" : "text/xml; charset=utf-8");
            exchange.sendResponseHeaders(rows == null ? 404 : 200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/service-data.txt");
        System.out.println("stub web service on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
