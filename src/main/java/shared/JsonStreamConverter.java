package shared;

import org.json.JSONObject;

/** Turns a JSON object into a stream of its text. */
public interface JsonStreamConverter {
  Object convert(JSONObject object);
}
