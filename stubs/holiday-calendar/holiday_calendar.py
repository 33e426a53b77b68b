#!/usr/bin/env python3
# Stand-in for the online holiday calendar that NotWorkDayServiceImpl queries (setting ice.holiday.url).
# Answers GET ...?key=..&type=3&date=yyyy-MM-dd~yyyy-MM-dd with every day of the range:
# daycode 0 working day, 1 public holiday (fixed list below), 2 weekend.
# Usage: python3 stubs/holiday-calendar/holiday_calendar.py [port]   (default 8089)
import json
import sys
from datetime import date, timedelta
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HOLIDAYS = {"01-01", "05-01", "10-01", "10-02", "10-03"}


def days(start, end):
    result = []
    d = start
    while d <= end:
        if d.strftime("%m-%d") in HOLIDAYS:
            code, status = 1, "holiday"
        elif d.weekday() >= 5:
            code, status = 2, "weekend"
        else:
            code, status = 0, "workday"
        result.append({"date": d.isoformat(), "daycode": code, "status": status})
        d += timedelta(days=1)
    return result


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        query = parse_qs(urlparse(self.path).query)
        try:
            if query.get("type") != ["3"]:
                raise ValueError("type")
            start, end = (date.fromisoformat(s) for s in query["date"][0].split("~"))
            body = {"code": 200, "msg": "success", "result": {"list": days(start, end)}}
        except (KeyError, ValueError):
            body = {"code": 250, "msg": "bad parameters"}
        data = json.dumps(body).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8089
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
