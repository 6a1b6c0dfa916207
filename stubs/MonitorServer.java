// MonitorServer: a stand-in for the monitoring server's monitor.php, for runs and tests.
// It answers the app's XML requests (one per requestNum ASOM_*), computing every answer from
// the data file (default stubs/monitor-data.xml). What a request changes (terminal commands,
// done or deleted messages, re-held payments) stays changed in memory until the server stops.
//
// Run:  java stubs/MonitorServer.java <port> [data file]   (port 0 takes a free one)
// The app reaches it as a proxy: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>; any host
// works, the path must end with monitor.php.
//
// resultCode: 0 ok; 150 terminalNum, login or password wrong; 300 unreadable request or unknown
// requestNum; 5 terminal, encashment, payment or message not found; 7 payment can't be re-paid.
// A command answer carries resultCode 90 per terminal when the command is accepted.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.helpers.DefaultHandler;

public class MonitorServer {
    static final int OK = 0, BAD_AUTH = 150, BAD_REQUEST = 300, NOT_FOUND = 5, NOT_REPAYABLE = 7, ACCEPTED = 90;
    static final Pattern TODAY = Pattern.compile("^today(?:-(\\d+))?");

    static Element account;
    static List<Element> agents, providers, terminals, pays, cash, bankRows, encashes, messages;
    static double bankOpening;
    static final List<String> commands = new ArrayList<>(); // accepted terminal commands, in order

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: java stubs/MonitorServer.java <port> [data file]");
            System.exit(2);
        }
        String file = args.length > 1 ? args[1]
                : new File("stubs/monitor-data.xml").exists() ? "stubs/monitor-data.xml" : "monitor-data.xml";
        load(file);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", MonitorServer::handle);
        server.start();
        System.out.println("MonitorServer listening on " + server.getAddress().getPort());
    }

    // ---- data ----

    static void load(String file) throws Exception {
        Element root = parse(new FileInputStream(file));
        resolveToday(root, LocalDate.now());
        account = children(root, "account").get(0);
        agents = children(root, "agent");
        providers = children(root, "provider");
        terminals = children(root, "terminal");
        pays = children(root, "pay");
        cash = children(root, "cash");
        bankRows = children(root, "bankrow");
        encashes = children(root, "encash");
        messages = children(root, "message");
        bankOpening = num(a(children(root, "bank").get(0), "opening_balance"));
    }

    static Element parse(InputStream in) throws Exception {
        DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        builder.setErrorHandler(new DefaultHandler()); // fail by exception, without printing
        try (in) {
            return builder.parse(in).getDocumentElement();
        }
    }

    // Attribute values starting with "today" or "today-N" get the server's date (minus N days).
    static void resolveToday(Element e, LocalDate today) {
        NamedNodeMap attrs = e.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            Node at = attrs.item(i);
            Matcher m = TODAY.matcher(at.getNodeValue());
            if (m.find()) {
                LocalDate d = today.minusDays(m.group(1) == null ? 0 : Long.parseLong(m.group(1)));
                at.setNodeValue(d + at.getNodeValue().substring(m.end()));
            }
        }
        for (Element c : children(e, null)) resolveToday(c, today);
    }

    static List<Element> children(Element e, String tag) {
        List<Element> list = new ArrayList<>();
        for (Node n = e == null ? null : e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && (tag == null || n.getNodeName().equals(tag))) list.add((Element) n);
        return list;
    }

    static Element child(Element e, String tag) {
        List<Element> list = children(e, tag);
        return list.isEmpty() ? null : list.get(0);
    }

    static String field(Element e, String tag) {
        Element c = child(e, tag);
        return c == null ? "" : c.getTextContent().trim();
    }

    static String a(Element e, String name) {
        return e.getAttribute(name);
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    static String day(String dateTime) {
        return dateTime.length() >= 10 ? dateTime.substring(0, 10) : dateTime;
    }

    static String own() {
        return a(account, "id_agent");
    }

    static boolean known(String agentId) {
        return own().equals(agentId) || agents.stream().anyMatch(g -> a(g, "id").equals(agentId));
    }

    // Agents a request covers: all (own and sub-agents) when the agent field is empty,
    // else just that agent if it belongs to the account.
    static List<String> scope(String agentField) {
        List<String> ids = new ArrayList<>();
        if (agentField.isEmpty()) {
            ids.add(own());
            agents.forEach(g -> ids.add(a(g, "id")));
        } else if (known(agentField)) {
            ids.add(agentField);
        }
        return ids;
    }

    static String agentName(String id) {
        if (own().equals(id)) return a(account, "name");
        return agents.stream().filter(g -> a(g, "id").equals(id)).map(g -> a(g, "name")).findFirst().orElse(id);
    }

    static Element terminal(String id) {
        return terminals.stream().filter(t -> a(t, "id").equals(id) && known(a(t, "agent"))).findFirst().orElse(null);
    }

    static String providerName(String prv) {
        return providers.stream().filter(p -> a(p, "prv").equals(prv)).map(p -> a(p, "name")).findFirst().orElse("prv " + prv);
    }

    // The app's ResultCodeMapper: 1 held, 2 in progress, 3 failed (re-payable), 4 cancelled.
    static String category(String code) {
        switch (code.isEmpty() ? -1 : Integer.parseInt(code)) {
            case 0: case 85: case 185: case 186: case 187: case 188: case 193: case 194: return "1";
            case 1: case 90: return "2";
            case 180: case 181: case 183: case 184: return "4";
            default: return "3";
        }
    }

    // Payments on terminals of the given agents, optionally of one terminal, passing the test.
    static List<Element> payments(String agentField, String termId, Predicate<Element> test) {
        List<String> ids = scope(agentField);
        return pays.stream().filter(p -> {
            Element t = terminal(a(p, "term_id"));
            return t != null && ids.contains(a(t, "agent")) && (termId.isEmpty() || termId.equals(a(t, "id"))) && test.test(p);
        }).toList();
    }

    // Report "typepay": 0 all, 1 held, 2 cancelled, 3 failed.
    static boolean typepay(Element options, Element pay) {
        String c = category(a(pay, "resultCode"));
        return switch (options == null ? "0" : a(options, "typepay")) {
            case "1" -> c.equals("1");
            case "2" -> c.equals("4");
            case "3" -> c.equals("3");
            default -> true;
        };
    }

    // ---- XML out ----

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String el(String tag, String text) {
        return "<" + tag + ">" + esc(text) + "</" + tag + ">";
    }

    // Element with attributes given as name, value pairs and already built inner XML.
    static String node(String tag, String inner, String... kv) {
        StringBuilder b = new StringBuilder("<").append(tag);
        for (int i = 0; i < kv.length; i += 2) b.append(' ').append(kv[i]).append("=\"").append(esc(kv[i + 1])).append('"');
        return b.append('>').append(inner).append("</").append(tag).append('>').toString();
    }

    // name, value pairs of the given attributes of a data element
    static String[] copy(Element e, String... names) {
        String[] kv = new String[names.length * 2];
        for (int i = 0; i < names.length; i++) {
            kv[2 * i] = names[i];
            kv[2 * i + 1] = a(e, names[i]);
        }
        return kv;
    }

    static class Reply {
        String requestNum = "?";
        int code = OK;
        final StringBuilder body = new StringBuilder();

        void add(String xml) {
            body.append(xml);
        }

        String xml() {
            return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><response>" + el("resultCode", String.valueOf(code))
                    + (code == OK ? el("isShortMessage", String.valueOf(messages.size())) + body : "") + "</response>";
        }
    }

    // ---- HTTP ----

    static void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod()) || path == null || !path.endsWith("monitor.php")) {
                System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> 404");
                ex.sendResponseHeaders(404, -1);
                return;
            }
            Reply r = answer(ex.getRequestBody().readAllBytes());
            byte[] out = r.xml().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            System.out.println(r.requestNum + " resultCode=" + r.code);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    static Reply answer(byte[] body) {
        Reply r = new Reply();
        Element q;
        try {
            q = parse(new ByteArrayInputStream(body));
        } catch (Exception e) {
            r.code = BAD_REQUEST;
            return r;
        }
        r.requestNum = field(q, "requestNum");
        if (!field(q, "terminalNum").equals(a(account, "terminalNum")) || !field(q, "login").equals(a(account, "login"))
                || !field(q, "password").equals(a(account, "password"))) {
            r.code = BAD_AUTH;
            return r;
        }
        try {
            switch (r.requestNum) {
                case "ASOM_AUTH" -> auth(r);
                case "ASOM_AGENT_BALANCE" -> agentBalance(r);
                case "ASOM_HISTORY_CASH" -> cashHistory(q, r);
                case "ASOM_HISTORY_BANK" -> bankHistory(q, r);
                case "ASOM_HISTORY_ENCASH" -> encashHistory(q, r);
                case "ASOM_HISTORY_ENCASH_EXT" -> encashment(q, r);
                case "ASOM_REPORT_PERIOD" -> periodReport(q, r);
                case "ASOM_DAYLY_REPORT" -> dailyReport(q, r);
                case "ASOM_LIST_TERMINAL" -> terminalList(q, r);
                case "ASOM_SHORT_MONITOR" -> shortMonitor(q, r);
                case "ASOM_EXTENDED_MONITOR" -> extendedMonitor(q, r);
                case "ASOM_SEND_COMMAND" -> sendCommand(q, r);
                case "ASOM_SEARCH_PAY" -> searchPay(q, r);
                case "ASOM_REHOLD_PAY" -> reholdPay(q, r);
                case "ASOM_GET_SHORT_MESSAGE" -> getMessages(r);
                case "ASOM_DONE_SHORT_MESSAGE" -> doneMessages(q, r);
                case "ASOM_DELETE_ALL_MESSAGE" -> deleteAllMessages(r);
                default -> r.code = BAD_REQUEST;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            r.code = BAD_REQUEST;
        }
        return r;
    }

    // ---- requests ----

    static void auth(Reply r) {
        r.add(el("balance", a(account, "balance")) + el("overdraft", a(account, "overdraft"))
                + el("currency_usd", a(account, "currency_usd"))
                + node("info", el("id_agent", own()) + el("name", a(account, "name"))
                        + el("inn", a(account, "inn")) + el("phone", a(account, "phone"))));
    }

    static void agentBalance(Reply r) {
        StringBuilder b = new StringBuilder();
        for (Element g : agents) b.append(node("agent", esc(a(g, "name")), copy(g, "id", "balance", "overdraft")));
        r.add(node("agents", b.toString()));
    }

    static String historyRow(Element row) {
        return node("row", "", copy(row, "sender", "reciever", "rashod", "prihod", "time"));
    }

    static void cashHistory(Element q, Reply r) {
        String date = field(q, "inDate");
        StringBuilder b = new StringBuilder();
        for (Element row : cash) if (a(row, "date").equals(date)) b.append(historyRow(row));
        r.add(node("list", b.toString()));
    }

    // The opening balance of a date is the data's opening balance plus all earlier movements.
    static void bankHistory(Element q, Reply r) {
        String date = field(q, "inDate");
        double opening = bankOpening;
        StringBuilder b = new StringBuilder();
        for (Element row : bankRows) {
            if (a(row, "date").compareTo(date) < 0) opening += num(a(row, "prihod")) - num(a(row, "rashod"));
            if (a(row, "date").equals(date)) b.append(historyRow(row));
        }
        r.add(node("list", b.toString(), "opening_balance", money(opening)));
    }

    static int notes(Element encash) {
        return children(encash, "note").stream().mapToInt(n -> (int) num(n.getTextContent())).sum();
    }

    static double amount(Element encash) {
        return children(encash, "note").stream().mapToDouble(n -> num(a(n, "face")) * num(n.getTextContent())).sum();
    }

    // <agent id='A'>T</agent>: T 0 agent A's own terminals, 2 its sub-agents', 1 both; A empty = the account's agent.
    static void encashHistory(Element q, Reply r) {
        String date = field(q, "inDate");
        Element agent = child(q, "agent");
        String base = agent == null || a(agent, "id").trim().isEmpty() ? own() : a(agent, "id").trim();
        String type = agent == null ? "1" : agent.getTextContent().trim();
        List<String> ids = new ArrayList<>();
        if (known(base) && !type.equals("2")) ids.add(base);
        if (base.equals(own()) && !type.equals("0")) agents.forEach(g -> ids.add(a(g, "id")));
        StringBuilder b = new StringBuilder();
        for (String id : ids) {
            StringBuilder rows = new StringBuilder();
            for (Element e : encashes) {
                Element t = terminal(a(e, "terminal"));
                if (t == null || !a(t, "agent").equals(id) || !day(a(e, "date")).equals(date)) continue;
                rows.append(node("encash", "", "id", a(e, "id"), "id_terminal", a(t, "id"), "name", a(t, "name"),
                        "count", String.valueOf(notes(e)), "sum", money(amount(e)), "date", a(e, "date")));
            }
            if (rows.length() > 0) b.append(node("agent", rows.toString(), "id", id, "name", agentName(id)));
        }
        r.add(node("list", b.toString()));
    }

    static void encashment(Element q, Reply r) {
        String id = field(q, "encash");
        Element e = encashes.stream().filter(x -> a(x, "id").equals(id) && terminal(a(x, "terminal")) != null).findFirst().orElse(null);
        if (e == null) {
            r.code = NOT_FOUND;
            return;
        }
        StringBuilder coll = new StringBuilder();
        for (Element n : children(e, "note")) coll.append(node("note", esc(n.getTextContent().trim()), "face", a(n, "face")));
        r.add(node("encashment", el("cid", id) + el("id_terminal", a(e, "terminal")) + el("sid", a(e, "sid"))
                + el("dateTerminal", a(e, "dateTerminal")) + el("trnFrom", a(e, "trnFrom")) + el("trnTo", a(e, "trnTo"))
                + el("coll_count", String.valueOf(notes(e))) + el("coll_amount", money(amount(e)))
                + el("date", a(e, "date")) + node("collection", coll.toString())));
    }

    // <options typepay='T'>B</options>: B 0 one row per provider (name), 1 one row per day (date).
    static void periodReport(Element q, Reply r) {
        String from = field(q, "DateFrom"), to = field(q, "DateTo");
        Element options = child(q, "options");
        boolean byDate = options != null && options.getTextContent().trim().equals("1");
        Map<String, double[]> groups = new TreeMap<>();
        for (Element p : payments(field(q, "agent"), field(q, "terminal_id"), p -> typepay(options, p)
                && day(a(p, "timepay")).compareTo(from) >= 0 && day(a(p, "timepay")).compareTo(to) <= 0)) {
            double[] g = groups.computeIfAbsent(byDate ? day(a(p, "timepay")) : a(p, "prv"), k -> new double[3]);
            g[0]++;
            g[1] += num(a(p, "payfrom"));
            g[2] += num(a(p, "payto"));
        }
        StringBuilder b = new StringBuilder();
        groups.forEach((key, g) -> b.append(node("row", "", byDate ? "date" : "name", byDate ? key : providerName(key),
                "count", String.valueOf((int) g[0]), "payfrom", money(g[1]), "realpay", money(g[2]))));
        r.add(node("Report", b.toString()));
    }

    // <options typepay='T'>K</options>: K 0 extended (one row per payment), 1 generalized (one row per terminal).
    static void dailyReport(Element q, Reply r) {
        String date = field(q, "inDate");
        Element options = child(q, "options");
        boolean extended = options != null && options.getTextContent().trim().equals("0");
        List<Element> list = payments(field(q, "agent"), field(q, "terminal_id"),
                p -> typepay(options, p) && day(a(p, "timepay")).equals(date));
        StringBuilder b = new StringBuilder();
        if (extended) {
            for (Element p : list) b.append(node("pay", "", "account", a(p, "account"), "result", a(p, "resultCode"),
                    "payfrom", a(p, "payfrom"), "payto", a(p, "payto")));
            r.add(node("extReport", b.toString()));
            return;
        }
        Map<String, double[]> groups = new TreeMap<>();
        for (Element p : list) {
            double[] g = groups.computeIfAbsent(a(p, "term_id"), k -> new double[3]);
            g[0]++;
            g[1] += num(a(p, "payfrom"));
            g[2] += num(a(p, "payto"));
        }
        groups.forEach((id, g) -> b.append(node("terminal", "", "id", id, "name", a(terminal(id), "name"),
                "count", String.valueOf((int) g[0]), "payfrom", money(g[1]), "payto", money(g[2]))));
        r.add(node("TotalReport", b.toString()));
    }

    // <agent>0</agent>: the account's own terminals; 1: its sub-agents' terminals too.
    static List<Element> monitored(Element q) {
        boolean all = field(q, "agent").equals("1");
        return terminals.stream().filter(t -> own().equals(a(t, "agent")) || all && known(a(t, "agent"))).toList();
    }

    static void terminalList(Element q, Reply r) {
        StringBuilder b = new StringBuilder();
        for (Element t : monitored(q)) b.append(node("item", esc(a(t, "name")), copy(t, "id", "agent")));
        r.add(node("terminal", b.toString()));
    }

    static void shortMonitor(Element q, Reply r) {
        Map<String, StringBuilder> groups = new TreeMap<>();
        for (Element t : monitored(q))
            groups.computeIfAbsent(a(t, "agent"), k -> new StringBuilder()).append(node("terminal", "", copy(t, "id", "status", "num", "sum")));
        StringBuilder b = new StringBuilder();
        groups.forEach((id, rows) -> b.append(node("agent", rows.toString(), "id", id, "name", agentName(id))));
        r.add(node("terminals", b.toString()));
    }

    static void extendedMonitor(Element q, Reply r) {
        Element t = terminal(field(q, "term_id"));
        if (t == null) {
            r.code = NOT_FOUND;
            return;
        }
        StringBuilder b = new StringBuilder(el("name", a(t, "name")) + el("status", a(t, "status_text")));
        for (String f : new String[] {"last_req", "last_pay", "validator", "printer", "connection", "modem_signal",
                "modem_balance", "sim", "sim_number", "softversion"}) b.append(el(f, a(t, f)));
        b.append(el("cnum", a(t, "num"))).append(el("csum", a(t, "sum")));
        for (String f : new String[] {"validator_name", "printer_name", "modem_name"}) b.append(el(f, a(t, f)));
        r.add(node("terminal", b.toString(), "id", a(t, "id")));
    }

    // cmd 0 restarts the terminal, 1 shuts it down.
    static void sendCommand(Element q, Reply r) {
        StringBuilder b = new StringBuilder();
        for (Element c : children(child(q, "commands"), "terminal")) {
            String id = a(c, "id_terminal"), cmd = a(c, "cmd");
            int code = terminal(id) == null ? NOT_FOUND : cmd.equals("0") || cmd.equals("1") ? ACCEPTED : BAD_REQUEST;
            if (code == ACCEPTED) {
                String line = "terminal " + id + " cmd " + cmd + (cmd.equals("0") ? " (restart)" : " (shutdown)");
                commands.add(line);
                System.out.println("  command recorded: " + line);
            }
            b.append(node("terminal", "", "id_terminal", id, "cmd", cmd, "resultCode", String.valueOf(code)));
        }
        r.add(node("commands", b.toString()));
    }

    // <status>: 0 all, 1 held or in progress, 2 failed; <account> matches any part of the number.
    static void searchPay(Element q, Reply r) {
        String account = field(q, "account"), status = field(q, "status");
        StringBuilder b = new StringBuilder();
        for (Element p : payments("", field(q, "term_id"), p -> {
            String c = category(a(p, "resultCode"));
            return !account.isEmpty() && a(p, "account").contains(account)
                    && (status.equals("1") ? c.equals("1") || c.equals("2") : !status.equals("2") || c.equals("3"));
        })) b.append(node("pay", "", copy(p, "term_id", "prv", "account", "payfrom", "payto", "trn", "resultCode", "timepay", "txn_id")));
        r.add(node("search", b.toString()));
    }

    // A failed payment (category 3) is sent again with a new provider and account; it is then in progress (90).
    static void reholdPay(Element q, Reply r) {
        Element pay = child(q, "pay");
        String txn = field(pay, "txn_id"), prv = field(pay, "prv"), account = field(pay, "account");
        Element p = payments("", "", x -> a(x, "txn_id").equals(txn)).stream().findFirst().orElse(null);
        if (p == null) r.code = NOT_FOUND;
        else if (!category(a(p, "resultCode")).equals("3")) r.code = NOT_REPAYABLE;
        else if (prv.isEmpty() || account.isEmpty()) r.code = BAD_REQUEST;
        else {
            p.setAttribute("prv", prv);
            p.setAttribute("account", account);
            p.setAttribute("resultCode", String.valueOf(ACCEPTED));
            System.out.println("  payment " + txn + " re-held: prv " + prv + ", account " + account);
        }
    }

    static void getMessages(Reply r) {
        StringBuilder b = new StringBuilder();
        for (Element m : messages) b.append(node("message", "", copy(m, "nid", "dt", "title", "body")));
        r.add(node("shortMessage", b.toString(), "count", String.valueOf(messages.size())));
    }

    static void doneMessages(Element q, Reply r) {
        Element list = child(q, "shortMessage");
        StringBuilder b = new StringBuilder();
        for (Element m : children(list, "message")) {
            String nid = a(m, "nid");
            boolean found = messages.removeIf(x -> a(x, "nid").equals(nid));
            if (found) System.out.println("  message " + nid + " done");
            b.append(node("message", "", "nid", nid, "resultCode", String.valueOf(found ? OK : NOT_FOUND)));
        }
        r.add(node("shortMessage", b.toString(), "count", String.valueOf(children(list, "message").size())));
    }

    static void deleteAllMessages(Reply r) {
        System.out.println("  " + messages.size() + " message(s) deleted");
        messages.clear();
        r.add(el("StatusDelete", "0"));
    }
}
