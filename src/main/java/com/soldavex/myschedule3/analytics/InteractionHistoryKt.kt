package com.soldavex.myschedule3.analytics
