#!/usr/bin/env python3
"""Stand-in for the eParcel web service, for running the app on this machine.

Answers the app's GET requests from eparcel_data.json beside this file and keeps pickups in memory.
Usage: python3 stubs/eparcel_service.py [port]   (default 8088, the port of the app's base_url)
"""
import json
import os
import sys
import time
from datetime import datetime
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "eparcel_data.json")) as f:
    DATA = json.load(f)
PICKUPS = []
PICKUP_FIELDS = ("custcode", "custphone", "itminfo", "weight", "rfpickup", "puname", "puaddress")


def find_shipment(query):
    hawb, code = query.get("hawbno", "").upper(), query.get("code", "")
    for s in DATA["shipments"]:
        if s["HAWBNo"].upper() == hawb and s["customer"] == code:
            return s
    return None


def code_service(query):
    customer = DATA["customers"].get(query.get("userid", ""))
    if customer is None:
        return {"CodeServiceResult": []}
    return {"CodeServiceResult": [dict(customer, Datee=datetime.now().strftime("%Y-%m-%d %H:%M:%S"))]}


def detail_hawb(query):
    s = find_shipment(query)
    keys = ("HAWBNo", "Shipper", "Consignee", "Origin", "Destination", "PackageContent")
    return {"DetailHAWBResult": [{k: s[k] for k in keys}] if s else []}


def status_hawb(query):
    s = find_shipment(query)
    return {"StatusHAWBResult": s["statuses"] if s else []}


def pickup_request(query):
    codes = tuple(query.get(k, "") for k in ("code1", "code2", "code3"))
    known = any(codes == (c["Code1"], c["Code2"], c["Code3"]) for c in DATA["customers"].values())
    if not known or any(not query.get(k, "").strip() for k in PICKUP_FIELDS):
        return {"PickupRequestServiceResult": [{"Result": "Failed"}]}
    booking = "PU%s%04d" % (time.strftime("%y%m%d%H%M%S"), len(PICKUPS) + 1)
    PICKUPS.append(dict(query, NoBookingPickup=booking))
    return {"PickupRequestServiceResult": [{"NoBookingPickup": booking, "Result": "Success"}]}


ROUTES = {"CodeService": code_service, "DetailHAWB": detail_hawb, "StatusHAWB": status_hawb,
          "PickupRequestService": pickup_request}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        route = ROUTES.get(url.path.strip("/"))
        if route is None:
            self.send_error(404)
            return
        query = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        body = json.dumps(route(query)).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8088
    print("eParcel stand-in on http://127.0.0.1:%d/" % port)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
