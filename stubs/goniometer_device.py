#!/usr/bin/env python3
# Stand-in for the measuring rig: the Arduino-driven goniometer that turns the light sensor around
# the lamp. It is not the rig; it serves the program's serial protocol through a pseudo-terminal
# linked as /dev/ttyACM0 (or the path given as the first argument), so that the program's own
# serial code runs for real. The readings are computed for a downward lamp: 100*cos(gamma), zero
# above the horizon, times the distance squared. Start it before the program; it needs root to
# write /dev.
import math
import os
import select
import signal
import sys
import tty

GAMMA_RANGE = 360
CPLANE_RANGE = 180
MOTOR_FACTOR = 71
PLANE_PAUSE = 0.3


def receive(master, timeout=None):
    """One message from the program, or None when nothing came within the timeout."""
    ready, _, _ = select.select([master], [], [], timeout)
    return os.read(master, 1024).decode().strip() if ready else None


def reading(gamma, distance):
    return round(max(0.0, 100 * math.cos(math.radians(gamma))) * distance ** 2, 3)


def sweep(master, gamma_step, cplane_step, distance):
    """Sends every C-plane's readings; False when the program stopped the run."""
    for plane, _ in enumerate(range(0, CPLANE_RANGE, cplane_step)):
        gammas = list(range(0, GAMMA_RANGE + 1, gamma_step))
        if plane % 2:
            gammas.reverse()  # the arm goes back on every second plane
        os.write(master, "".join("%s," % reading(g, distance) for g in gammas).encode() + b"C,")
        if receive(master, PLANE_PAUSE) == "stop":
            return False
    os.write(master, b"end,")
    return True


def serve(master):
    while True:
        if receive(master) != "start":
            continue
        os.write(master, b"ansok,")
        try:
            gamma_step = round(float(receive(master)) / MOTOR_FACTOR)
            cplane_step = round(float(receive(master)) / MOTOR_FACTOR)
            distance = float(receive(master))
        except ValueError:  # "stop" instead of a parameter: the program gave the run up
            continue
        sweep(master, gamma_step, cplane_step, distance)


def main():
    link = sys.argv[1] if len(sys.argv) > 1 else "/dev/ttyACM0"
    master, slave = os.openpty()  # the slave stays open, so the program may open and close it
    tty.setraw(slave)
    if os.path.lexists(link):
        os.remove(link)
    os.symlink(os.ttyname(slave), link)

    def end(signum, frame):
        sys.exit(0)

    signal.signal(signal.SIGTERM, end)
    signal.signal(signal.SIGINT, end)
    try:
        print("goniometer stand-in on %s" % link, flush=True)
        serve(master)
    finally:
        os.remove(link)


if __name__ == "__main__":
    main()
