// Part of the backend stand-in (stubs/server): the foreman's profile, account status and qualification (base info, identity, team).
package stubserver;

import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Qualification data is kept on the user record: "qualBase" (certificationBasis fields),
 * "identity" (the three ID card pictures) and "team" (QualificationTeamJsonBean as sent). There is
 * no review here: the three steps saved make the user certified (identification 1).
 */
final class ProfileApi extends Api {

    private static final String[] BASE_FIELDS = {"originAddress", "decorationType", "serviceMod", "emergencyContact",
            "emergencyContactPhone", "education", "maritalStatus", "workingYears", "workingYearsCity",
            "acceptanceQuantity", "businessProfit", "serviceProvince", "serviceCity", "serviceArea", "identityNumber"};

    ProfileApi(State st, Crypto crypto) {
        super(st, crypto);
    }

    @Override
    void routes(Map<String, Handler> m) {
        m.put("cydetecCHome/foremanSecondEdition/obtainStatus", this::status);
        m.put("cydetecCHome/foremanSecondEdition/certificationBasis", this::saveBase);
        m.put("cydetecCHome/foremanSecondEdition/viewBaseMegs", r -> view(r, "qualBase"));
        m.put("cydetecCHome/foremanSecondEdition/certificationTeamMegs", this::saveTeam);
        m.put("cydetecCHome/foremanSecondEdition/changeTeamInfo", this::saveTeam);
        m.put("cydetecCHome/foremanSecondEdition/viewTeamInfo", this::viewTeam);
        m.put("cydetecCHome/foremanSecondEdition/viewIdentity", r -> view(r, "identity"));
        m.put("home/foremanSecondEdition/certificationIdentity", this::saveIdentity);
        m.put("cydetecCHome/androidForeman/newUpdateForemanInfo", this::updateInfo);
        m.put("home/androidForeman/newUpdateForemanInfo", this::updateAvatar);
        m.put("cydetecCHome/androidForeman/updateForemanAccountStatus", this::changeStatus);
    }

    /** data.obj = accountStatus (1 normal, 2 to certify, 3 stopped, 4 frozen, 5 black list, 6 resting). */
    private JsonElement status(Req r) {
        JsonObject u = st.user(r.l("uid"));
        return u == null ? fail("用户不存在") : ok(obj(J.i(u, "accountStatus")));
    }

    /** Only 1 (taking orders) and 6 (resting) may be switched by the foreman. */
    private JsonElement changeStatus(Req r) {
        JsonObject u = st.user(r.l("uid"));
        if (u == null) {
            return fail("用户不存在");
        }
        int now = J.i(u, "accountStatus");
        int to = r.i("accountStatus");
        if ((now != 1 && now != 6) || (to != 1 && to != 6)) {
            return fail("当前账号状态不能修改");
        }
        J.put(u, "accountStatus", to);
        return ok();
    }

    private JsonElement view(Req r, String key) {
        JsonObject u = st.user(r.l("uid"));
        if (u == null) {
            return fail("用户不存在");
        }
        // Nothing saved yet: no obj, so the form stays empty.
        return u.has(key) ? ok(obj(u.get(key).deepCopy())) : ok();
    }

    private JsonElement saveBase(Req r) {
        JsonObject u = st.user(r.l("foremanUsersId"));
        if (u == null) {
            return fail("用户不存在");
        }
        JsonObject base = new JsonObject();
        for (String k : BASE_FIELDS) {
            base.addProperty(k, r.str(k));
        }
        u.add("qualBase", base);
        return ok();
    }

    private JsonElement saveTeam(Req r) {
        JsonObject u = st.user(r.json.has("uid") ? J.i(r.json, "uid") : 0);
        if (u == null) {
            return fail("用户不存在");
        }
        u.add("team", r.json.deepCopy());
        // the last of the three steps: with base info and ID pictures in, the foreman is certified
        if (u.has("qualBase") && u.has("identity")) {
            u.addProperty("identification", 1);
        }
        return ok();
    }

    /** One entry per work type; the first also carries the order limit, certificates and inviter. */
    private JsonElement viewTeam(Req r) {
        JsonObject u = st.user(r.l("uid"));
        if (u == null) {
            return fail("用户不存在");
        }
        JsonArray out = new JsonArray();
        JsonObject team = u.getAsJsonObject("team");
        if (team != null && team.has("teamInformationList")) {
            for (JsonElement e : team.getAsJsonArray("teamInformationList")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                if (out.size() == 0) {
                    J.put(t, "orderUpperOver", J.s(team, "orderUpperOver"),
                            "qualificationCertificates", J.s(team, "fileURL"), "inviterPhone", J.s(team, "inviterPhone"));
                }
                out.add(t);
            }
        }
        return ok(J.o("list", out));
    }

    /** Multipart: uid + fileFront, fileContrary, fileHandheld. */
    private JsonElement saveIdentity(Req r) {
        JsonObject u = st.user(r.l("uid"));
        if (u == null) {
            return fail("用户不存在");
        }
        JsonObject id = u.has("identity") ? u.getAsJsonObject("identity") : new JsonObject();
        String[][] parts = {{"fileFront", "idcardFront"}, {"fileContrary", "idcardContrary"}, {"fileHandheld", "idcardHandheld"}};
        for (String[] p : parts) {
            Req.Part f = r.file(p[0]);
            if (f != null) {
                id.addProperty(p[1], UploadApi.store(st, f));
            }
        }
        if (id.size() < 3) {
            return fail("请上传完整的身份证照片");
        }
        u.add("identity", id);
        return ok();
    }

    /** Name, or address with city and coordinates, whichever the form carries. */
    private JsonElement updateInfo(Req r) {
        JsonObject u = st.user(r.l("id"));
        if (u == null) {
            return fail("用户不存在");
        }
        if (r.has("truename")) {
            J.put(u, "truename", r.s("truename"));
        }
        if (r.has("teamAddress")) {
            J.put(u, "teamAddress", r.s("teamAddress"), "city", r.s("city"),
                    "longitude", r.d("longitude"), "latitude", r.d("latitude"));
        }
        return ok();
    }

    /** Multipart: id + optional "file" (the avatar); answers data.obj.photo. */
    private JsonElement updateAvatar(Req r) {
        JsonObject u = st.user(r.l("id"));
        if (u == null) {
            return fail("用户不存在");
        }
        Req.Part f = r.file("file");
        if (f != null) {
            String url = UploadApi.store(st, f);
            J.put(u, "avatar", url, "photo", url);
        }
        return ok(obj(J.o("photo", J.s(u, "avatar"))));
    }
}
