// Stand-in for a UPnP library's action (obfuscated as l5.a_2): invokes it with a SOAP request to
// the service's control URL.
package l5;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class a_2 {
    private final p_2 service;
    private final String name;

    public a_2(p_2 service, String name) {
        this.service = service;
        this.name = name;
    }

    /**
     * Invokes the action with the arguments in order and returns the answer's values by path (a
     * fault gives "UPnPError/errorCode" and "UPnPError/errorDescription"). The flag is not used.
     */
    public Map<String, String> a(Map<String, String> arguments, boolean flag) throws IOException {
        StringBuilder body = new StringBuilder();
        body.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"")
                .append(" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>")
                .append("<u:").append(name).append(" xmlns:u=\"").append(service.serviceType).append("\">");
        for (Map.Entry<String, String> e : arguments.entrySet()) {
            body.append('<').append(e.getKey()).append('>').append(escape(e.getValue()))
                    .append("</").append(e.getKey()).append('>');
        }
        body.append("</u:").append(name).append("></s:Body></s:Envelope>");
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);

        HttpURLConnection c = (HttpURLConnection) new URL(service.controlUrl).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
        c.setRequestProperty("SOAPACTION", "\"" + service.serviceType + "#" + name + "\"");
        try (OutputStream out = c.getOutputStream()) {
            out.write(bytes);
        }
        int code = c.getResponseCode();
        InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
        Map<String, String> result = new LinkedHashMap<>();
        if (in == null) {
            return result;
        }
        byte[] answer;
        try (InputStream stream = in) {
            answer = stream.readAllBytes();
        }
        Element root;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            root = f.newDocumentBuilder().parse(new ByteArrayInputStream(answer)).getDocumentElement();
        } catch (Exception e) {
            throw new IOException("Bad SOAP answer from " + service.controlUrl, e);
        }
        Element start = child(child(root, "Body"), null);
        if (start != null && "Fault".equals(start.getLocalName())) {
            start = child(start, "detail");
        }
        if (start != null) {
            collect(start, "", result);
        }
        return result;
    }

    private static Element child(Element parent, String localName) {
        if (parent == null) {
            return null;
        }
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) {
                return (Element) n;
            }
        }
        return null;
    }

    private static void collect(Element parent, String prefix, Map<String, String> out) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element)) {
                continue;
            }
            Element e = (Element) n;
            String path = prefix + e.getLocalName();
            if (child(e, null) == null) {
                out.put(path, e.getTextContent());
            } else {
                collect(e, path + "/", out);
            }
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
