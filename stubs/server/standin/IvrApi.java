package standin;


import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * IVR logs: calls in mst_ivr_logs (CALLER, STAFF_NAME, STAFF_PHONE, CALL_DATE, AUDIO_FILE,
 * DURATION, BILL_SEC, CALL_STATUS, DISCONNECTEDBY, REMARKS, IS_CONVERTED). A call's AUDIO_FILE
 * names a recording; the list answers it as the URL where the server serves it (a short
 * generated WAV tone). Converting a call adds a lead to mst_leads with IVR_LOG_ID.
 */
final class IvrApi {
    static final String IVR_LOGS = "mst_ivr_logs";
    static final String LEADS = "mst_leads";

    private IvrApi() {
    }

    static void register(CrmServer s) {
        s.route("allivrlogs", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : Families.search(s.store.rows(IVR_LOGS, req.get("VENDOR_ID")),
                    req.get("search[value]"), "CALLER", "STAFF_NAME")) {
                String audio = String.valueOf(row.getOrDefault("AUDIO_FILE", ""));
                if (!audio.isEmpty() && !audio.startsWith("http")) {
                    // Served from now on; the row keeps the URL.
                    row.put("AUDIO_FILE", s.saveUpload(new CrmServer.Upload(audio, wav())));
                }
                rows.add(row);
            }
            return Families.page(req, rows);
        });
        Families.reminder(s, "addivrreminder", IVR_LOGS, "IVR_ID", "ivr", "CALLER", "TITLE", "REMINDER_DATE");
        s.route("convertivrtolead", req -> {
            Map<String, Object> call = s.store.find(IVR_LOGS, req.get("ID"));
            if (call == null) {
                return Families.fail("No record found");
            }
            if ("1".equals(String.valueOf(call.get("IS_CONVERTED")))) {
                return Families.fail("Already converted to a lead");
            }
            Map<String, Object> lead = new LinkedHashMap<>();
            lead.put("VENDOR_ID", req.get("VENDOR_ID"));
            lead.put("NAME", call.get("CALLER"));
            lead.put("PHONE", call.get("CALLER"));
            lead.put("COMPANY", "");
            lead.put("EMAIL", "");
            lead.put("TAGS", "");
            lead.put("STATUS", "");
            lead.put("SOURCE", "");
            lead.put("ASSIGNED_STAFF_ID", "");
            lead.put("DESCRIPTION", "From the IVR call of " + call.get("CALL_DATE"));
            lead.put("ACTIVE", "1");
            lead.put("CONVERT_TO_CUSTOMER", "0");
            lead.put("IVR_LOG_ID", req.get("ID"));
            lead.put("DATE_ADDED", Families.today());
            s.store.insert(LEADS, lead);
            call.put("IS_CONVERTED", "1");
            return Families.ok("Converted to lead successfully");
        });
    }

    /** A quarter second of a 440 Hz tone: 8 kHz, 8-bit mono PCM in a WAV file. */
    static byte[] wav() {
        int n = 2000;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000)
                .putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes()).putInt(n);
        for (int i = 0; i < n; i++) {
            b.put((byte) (128 + 100 * Math.sin(2 * Math.PI * 440 * i / 8000.0)));
        }
        return b.array();
    }
}
