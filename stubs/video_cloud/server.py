#!/usr/bin/env python3
# Stand-in for the video cloud's token endpoint (the cloud that serves lane consoles' video), for tests on
# this machine. POST /token with form fields appKey and appSecret answers a fresh access token per request:
#   {"code":"200","msg":"success","data":{"accessToken":"...","expireTime":<epoch millis>}}
# or {"code":"401",...} when the key or secret is wrong.
# Usage: python3 stubs/video_cloud/server.py [port] [appKey] [appSecret]   (defaults: 8095 test-key test-secret)
import json
import sys
import time
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 8095
APP_KEY = sys.argv[2] if len(sys.argv) > 2 else "test-key"
APP_SECRET = sys.argv[3] if len(sys.argv) > 3 else "test-secret"
VALID_MILLIS = 7 * 24 * 3600 * 1000


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        if self.path.split("?")[0] != "/token":
            self.send_error(404)
            return
        length = int(self.headers.get("Content-Length") or 0)
        form = parse_qs(self.rfile.read(length).decode("utf-8"))
        if form.get("appKey", [""])[0] != APP_KEY or form.get("appSecret", [""])[0] != APP_SECRET:
            body = {"code": "401", "msg": "wrong appKey or appSecret"}
        else:
            body = {"code": "200", "msg": "success",
                    "data": {"accessToken": "at." + uuid.uuid4().hex,
                             "expireTime": int(time.time() * 1000) + VALID_MILLIS}}
        data = json.dumps(body).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json;charset=UTF-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, fmt, *args):
        pass


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", PORT), Handler).serve_forever()
